// Stands in for the ad service's AdRequest; this stand-in never loads an ad.
package com.google.android.gms.ads;

/** An ad request (carries nothing here). */
public class AdRequest {
}
