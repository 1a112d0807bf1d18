/*
 * Callback through which a page asks its host to load an ad into an AdView.
 */
package com.cs.options;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

public interface AdViewHandler {

    public void loadAd(Activity activity, AdView adView);

}
