// Stand-in for the Mobile Ads SDK's start-up status (see MobileAds.java).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
