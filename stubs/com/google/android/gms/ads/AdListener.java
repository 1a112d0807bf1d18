// Stands in for the ad service's AdListener.
package com.google.android.gms.ads;

/** Told how an ad load ended. */
public abstract class AdListener {
    /** The load failed; 3 is "no fill". */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
