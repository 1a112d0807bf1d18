/*
 * Adds a banner ad to the shared photos screen and opens images in PagerAdFragment, which also
 * shows a banner. The banner is hidden if loading fails, shown once an ad loads, and paused,
 * resumed and destroyed along with the fragment.
 */
package com.cs.puntomira.fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cs.ads.AdHelper;
import com.cs.options.pages.ImagePagerFragment;
import com.cs.puntomira.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class PhotosFragment extends com.cs.options.pages.PhotosFragment {

    private AdView adView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up after the superclass has built its view. It is null when the layout lacks
        // adview_photos, which every ad call checks.
        adView = (AdView) view.findViewById(R.id.adview_photos);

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
            adView.loadAd(AdHelper.buildAdRequest(getActivity()));
        }
    }

    @Override
    public void openImage(int positionVisible) {
        ImagePagerFragment fragment = new PagerAdFragment();
        fragment.setListener(this);
        fragment.setPosition(positionVisible);
        ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.containerLayout, fragment).commit();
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
