/*
 * Shows two toggle buttons that read and write the marks and rotation preferences through
 * ConfigPrefs, and fills the rest of the screen with an ad. The host supplies a load callback
 * through setOptionsListener. onViewCreated either rebinds a native ad that is already stored or
 * asks that callback to load one. The loaded ad arrives in onUnifiedNativeAdLoaded and
 * populateNativeAd binds it to the ad view. If native loading fails, a large banner is created in
 * its own container instead, and a native ad that is bound later hides that banner.
 */
package com.cs.puntomira.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.ads.AdHelper;
import com.cs.logging.ControlExceptionLogger;
import com.cs.options.OptionsActivity;
import com.cs.options.pages.OptionsListener;
import com.cs.puntomira.ConfigPrefs;
import com.cs.puntomira.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class SettingsFragment extends Fragment implements View.OnClickListener, OptionsListener,
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    /**
     * Set through setOptionsListener. loadNativeAd does nothing while this is null, so it must be
     * set before the view is created for any native request to be made.
     */
    private OptionsActivity.AdLoadCallback adController;
    /**
     * Set only through setActive. When true, onViewCreated rebinds nativeAd instead of requesting
     * a new one. When true but nativeAd is null, nothing is shown and no request is made.
     */
    private boolean adsEnabled = false;

    private UnifiedNativeAdView nativeAdView;
    /**
     * Last ad delivered to onUnifiedNativeAdLoaded. It outlives the view, so a recreated view can
     * show it again without a new request.
     */
    private UnifiedNativeAd nativeAd;
    private ImageButton marksButton;
    private ImageButton rotationButton;

    /**
     * Stays null until a native load fails and loadBannerAd runs, which is why every lifecycle
     * method checks it first.
     */
    private AdView bannerAd;
    private RelativeLayout bannerContainer;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_puntomira, container, false);
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);

        nativeAdView = parent.findViewById(R.id.nativeAds);
        // Kept hidden until an ad is bound. onUnifiedNativeAdLoaded binds only while the view is
        // GONE.
        nativeAdView.setVisibility(View.GONE);

        marksButton = parent.findViewById(R.id.btn_cfg_option_marks);
        rotationButton = parent.findViewById(R.id.btn_cfg_option_rotation);
        bannerContainer = parent.findViewById(R.id.layout_settings_bigbanner);

        marksButton.setOnClickListener(this);
        rotationButton.setOnClickListener(this);

        // Preferences are loaded before the buttons are read. Each button's activated state is its
        // on/off value.
        ConfigPrefs.load(getActivity());
        marksButton.setActivated(ConfigPrefs.isMarks());
        rotationButton.setActivated(ConfigPrefs.isRotation());

        // Any exception from binding or requesting is logged so that it does not abort view setup.
        try {
            if (adsEnabled) {
                if (nativeAd != null) {
                    populateNativeAd(nativeAd, nativeAdView);
                    nativeAdView.setVisibility(View.VISIBLE);
                    hideBannerAd();
                }
            } else {
                nativeAdView.setVisibility(View.GONE);
                // This branch is the only place that starts a new native request.
                loadNativeAd();
            }
        } catch (Exception e) {
            ControlExceptionLogger.getInstance().logException(getContext(), e, false);
        }
    }

    private void loadNativeAd() {

        if (adController != null) {

            // The fragment itself is passed as the native listener, so the ad object arrives in
            // onUnifiedNativeAdLoaded. This AdListener only reports success or failure.
            AdLoader adLoader = createAdLoader(getActivity(), getString(R.string.native_settings), this)
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            try {
                                // Marking ads inactive makes the next onViewCreated request again,
                                // and the banner takes the native slot for now.
                                setActive(false);
                                nativeAdView.setVisibility(View.GONE);

                                // Carga del anuncio de banner.
                                loadBannerAd();
                            } catch (Exception e) {
                                // Se ignora la excepción.
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            try {
                                setActive(true);
                                // The options menu is rebuilt after the ad state changes.
                                getActivity().invalidateOptionsMenu();

                                // The ad object may not be stored yet. In that case
                                // onUnifiedNativeAdLoaded binds it when it arrives. If both run,
                                // the same ad is simply bound twice.
                                if (nativeAd != null) {
                                    populateNativeAd(nativeAd, nativeAdView);
                                    nativeAdView.setVisibility(View.VISIBLE);
                                    hideBannerAd();
                                }
                            } catch (Exception e) {
                                // Se ignora la excepción.
                            }
                        }
                    }).build();

            // The request itself is handed to the host's callback, which decides when to run the
            // loader.
            adController.loadAd(getActivity(), adLoader);
        }

    }

    private void loadBannerAd() {
        try {
            // The empty-container check creates at most one banner per container, so repeated
            // native failures do not stack banners.
            if (bannerContainer != null && bannerContainer.getChildCount() == 0) {
                bannerAd = new AdView(getContext());
                bannerAd.setAdSize(AdSize.LARGE_BANNER);
                bannerAd.setAdUnitId(getString(R.string.banner_settings_big));
                bannerContainer.addView(bannerAd);
                bannerAd.loadAd(AdHelper.buildAdRequest(getContext()));
                // The banner becomes visible when its load completes.
                bannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (bannerAd != null) {
                            bannerAd.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            ControlExceptionLogger.getInstance().logException(getContext(), e, false);
        }
    }

    @Override
    public void onClick(View v) {
        // The state is flipped first and the new value is stored. For example, an inactive marks
        // button that is clicked becomes active, and setMarks(true) is stored.
        v.setActivated(!v.isActivated());
        switch (v.getId()) {
            case R.id.btn_cfg_option_marks:
                ConfigPrefs.setMarks(getActivity(), v.isActivated());
                break;
            case R.id.btn_cfg_option_rotation:
                ConfigPrefs.setRotation(getActivity(), v.isActivated());
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setActive(boolean active) {
        // Called by the host and by the native AdListener after each load result.
        adsEnabled = active;
    }

    @Override
    public void setOptionsListener(OptionsActivity.AdLoadCallback nativeAds) {
        adController = nativeAds;
    }

    /**
     * Registers the listener for unified native ads and makes video assets start muted. The
     * builder is returned unbuilt so that callers can add an AdListener before build().
     */
    public static AdLoader.Builder createAdLoader(Activity activity, String admobAdUnit,
                                                  UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adListener) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, admobAdUnit);
        builder.forUnifiedNativeAd(adListener);
        VideoOptions adOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(adOptions)
                .build());
        return builder;
    }

    /**
     * Looks up each asset view by id and registers it with the ad view. Every asset that the ad
     * lacks is hidden. Headline and icon use GONE, which frees their space, while the others use
     * INVISIBLE, which keeps the layout stable. Most branches set VISIBLE explicitly because the
     * same view is reused for later ads.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registered only after the asset views are filled in, so the ad view holds its final
        // content.
        adView.setNativeAd(nativeAd);

        // Callback del ciclo de vida del vídeo.
        VideoController vc = nativeAd.getVideoController();
        // Video lifecycle callbacks are set only when vc.hasVideoContent() is true.
        if (vc.hasVideoContent()) {
            // The callback only delegates onVideoEnd to the default implementation.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // Binds immediately only if the view exists and is still hidden. A second ad arriving
        // while one is shown is only stored, and it appears the next time the view is created.
        if (nativeAdView != null && nativeAdView.getVisibility() == View.GONE) {
            populateNativeAd(this.nativeAd, nativeAdView);
            nativeAdView.setVisibility(View.VISIBLE);
            hideBannerAd();
        }
    }

    private void hideBannerAd() {
        // The banner is absent when the native ad succeeded before any failure.
        if (bannerAd != null) {
            bannerAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the fragment pauses and resumed after it resumes, so it runs
        // only while the fragment is active.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the fragment itself is destroyed.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
