// Stand-in for the Mobile Ads SDK's start-up listener (see MobileAds.java).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
