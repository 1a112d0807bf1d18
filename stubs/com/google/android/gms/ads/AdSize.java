// Stands in for the ad service's AdSize.
package com.google.android.gms.ads;

public final class AdSize {
    /** 320x100. */
    public static final AdSize LARGE_BANNER = new AdSize();

    private AdSize() {
    }
}
