package com.example.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;

/** Plain root checks: an su binary in the usual places, or a build signed with test keys. */
public class RootDetector {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/su/bin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    public static boolean isDeviceRooted(Context context) {
        boolean rooted = Build.TAGS != null && Build.TAGS.contains("test-keys");
        for (String path : SU_PATHS) {
            rooted |= new File(path).exists();
        }
        Log.d("RootDetector", "Root check: " + (rooted ? "rooted" : "not rooted"));
        return rooted;
    }
}
