// Stands in for the ad service's obfuscated holder of the native-ad-loaded listener's other name.
package com.google.android.gms.ads.formats;

public interface i {
    /** The native-ad-loaded listener under its other name. */
    interface a_2 extends UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    }
}
