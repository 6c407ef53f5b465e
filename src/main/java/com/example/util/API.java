package com.example.util;

import android.app.Activity;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The fields every request to the app's server carries; Gson turns an instance into JSON. */
public class API {
    private final String package_name;

    public API(Activity activity) {
        this.package_name = activity.getPackageName();
    }

    public static String toBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
