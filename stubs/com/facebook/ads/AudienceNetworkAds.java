// Stand-in for Meta's Audience Network ad SDK: ad services are not rebuilt; this does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
