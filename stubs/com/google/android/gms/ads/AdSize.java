// Stands in for the ad service's AdSize.
package com.google.android.gms.ads;

public final class AdSize {
    /** LARGE_BANNER (320x100). */
    public static final AdSize e = new AdSize();

    private AdSize() {
    }
}
