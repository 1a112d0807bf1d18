package com.cs.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the request that every banner and native ad loads.
 */
public class AdHelper {

    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest();
    }
}
