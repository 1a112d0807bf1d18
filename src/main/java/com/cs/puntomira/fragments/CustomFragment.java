package com.cs.puntomira.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cs.options.OptionsActivity;
import com.cs.options.pages.OptionsListener;
import com.cs.puntomira.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Custom tab: lets the user pick a picture from the gallery. The pick goes through the activity,
 * whose onActivityResult opens the picture in EditPictureFragment.
 */
public class CustomFragment extends Fragment implements OptionsListener,
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    // PuntoMiraConfig.onActivityResult takes any result; the code only marks the pick.
    private static final int PICK_IMAGE_REQUEST = 1;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_puntomira, container, false);
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);

        Button pickButton = parent.findViewById(R.id.btn_custom_pick);
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setType alone would clear the data, so both are set together.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                getActivity().startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        });
    }

    // This tab shows no ad: what the ad calls hand in is not kept.
    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void setOptionsListener(OptionsActivity.AdLoadCallback nativeAds) {
    }

    /**
     * The same builder as the settings tab's, for this tab's ad unit.
     */
    public static AdLoader.Builder createAdLoader(Activity activity, String admobAdUnit,
                                                  UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adListener) {
        return SettingsFragment.createAdLoader(activity, admobAdUnit, adListener);
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
    }
}
