// Stands in for the ad service's base of AdLoader (obfuscated name).
package com.google.android.gms.ads;

/** Something that loads ads for a request. */
public abstract class b_2 {
    /** Starts a load. */
    public abstract void a(AdRequest request);
}
