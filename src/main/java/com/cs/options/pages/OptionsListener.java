package com.cs.options.pages;

import com.cs.options.OptionsActivity;
import com.google.android.gms.ads.formats.i;

/**
 * Implemented by the config tab, which OptionsActivity casts to Fragment in order to show it.
 */
public interface OptionsListener extends i.a_2{

    void setOptionsListener(OptionsActivity.AdLoadCallback listener);

    void setActive(boolean active);

}
