package com.cs.options.pages;

import com.cs.options.OptionsActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Implemented by the config tab, which OptionsActivity casts to Fragment in order to show it.
 */
public interface OptionsListener extends UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    void setOptionsListener(OptionsActivity.AdLoadCallback listener);

    void setActive(boolean active);

}
