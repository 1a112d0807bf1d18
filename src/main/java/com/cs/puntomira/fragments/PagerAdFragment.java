/*
 * Adds a banner ad to ImagePagerFragment. The banner is found after the superclass has built its
 * view, is hidden if loading fails and is shown once an ad loads. It is paused before the
 * superclass pauses, resumed after it resumes, and destroyed before the superclass is destroyed.
 */
package com.cs.puntomira.fragments;

import android.os.Bundle;
import android.view.View;

import com.cs.ads.AdHelper;
import com.cs.options.pages.ImagePagerFragment;
import com.cs.puntomira.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class PagerAdFragment extends ImagePagerFragment {

    private AdView adView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null when the layout has no adview_pager; every later ad call checks for that.
        adView = (AdView) view.findViewById(R.id.adview_pager);

        loadAd();
    }

    private void loadAd() {
        if (adView != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
            // AdHelper builds the request from the hosting activity.
            adView.loadAd(AdHelper.buildAdRequest(getActivity()));
        }
    }

    @Override
    public void onPause() {
        if(adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
