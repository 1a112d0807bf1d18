/*
 * Settings screen for the camera, built on OptionsActivity, with reticle, photo, settings and
 * custom tabs and a picture editor. launch stores a reticle listener and an ad callback in static
 * fields and starts the activity. initViews then builds each fragment once, wires in the listener
 * and callback, and requests native ads for the settings and custom pages. onActivityResult
 * decodes the image behind a returned URI and opens the editor on it, and permission results for
 * one request code are passed to PermissionHelper.
 */
package com.cs.puntomira;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.cs.ads.AdHelper;
import com.cs.logging.ControlExceptionLogger;
import com.cs.options.AdViewHandler;
import com.cs.options.OptionsActivity;
import com.cs.permissions.PermissionHelper;
import com.cs.options.pages.ReticlesFragment.ReticleSelectionListener;
import com.cs.puntomira.fragments.CustomFragment;
import com.cs.puntomira.fragments.EditPictureFragment;
import com.cs.puntomira.fragments.PhotosFragment;
import com.cs.puntomira.fragments.ReticlesFragment;
import com.cs.puntomira.fragments.SettingsFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class PuntoMiraConfig extends OptionsActivity implements AdViewHandler {
    private ImageButton customTabButton;
    private CustomFragment customFragment;
    private EditPictureFragment imageFragment;

    public static void launch(Context c, ReticleSelectionListener reticleListener, AdLoadCallback adCallback) {
        // The activity starts only while adShown is false. The flag is set before starting, so a
        // second call in a row does nothing.
        if (!adShown) {
            adShown = true;
            // Static fields, because the new activity instance reads them in initViews instead of
            // receiving them through the intent.
            PuntoMiraConfig.reticleListener = reticleListener;
            PuntoMiraConfig.adCallback = adCallback;
            c.startActivity(new Intent(c, PuntoMiraConfig.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Cleared first, so repeated initViews calls do not add the five reticle ids twice.
        selectedIds.clear();
        selectedIds.add(R.drawable.reticle1);
        selectedIds.add(R.drawable.reticle2);
        selectedIds.add(R.drawable.reticle3);
        selectedIds.add(R.drawable.reticle4);
        selectedIds.add(R.drawable.reticle5);

        customTabButton = (ImageButton) findViewById(R.id.tabCustom);
        customTabButton.setOnClickListener(this);

        // Each fragment is created only when null, so an existing instance keeps its listeners.
        if (reticlesFragment == null) {
            reticlesFragment = new ReticlesFragment();
            reticlesFragment.setOnReticleSelectedListener(reticleListener);
            reticlesFragment.setReticles(selectedIds);
            reticlesFragment.setSelectedDrawableId(R.drawable.retback_selected);
            reticlesFragment.setNormalDrawableId(R.drawable.retback);
            reticlesFragment.setLayoutId(R.layout.item_grid_reticles);
            reticlesFragment.setReticles(selectedIds);
        }
        if (photosFragment == null) {
            photosFragment = new PhotosFragment();
            photosFragment.setAdListener(this);
        }
        if (configFragment == null) {
            configFragment = new SettingsFragment();
            configFragment.setOptionsListener(adCallback);
            // The settings page is made active only after its native ad loads; a failed load sets
            // it inactive.
            AdLoader adLoader = SettingsFragment.createAdLoader(this, getString(R.string.native_settings), configFragment).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    configFragment.setActive(false);
                }

                @Override
                public void onAdLoaded() {
                    invalidateOptionsMenu();
                    configFragment.setActive(true);
                }
            }).build();
            // Without an ad callback, the loader is built but never used.
            if (adCallback != null) {
                adCallback.loadAd(this, adLoader);
            }
        }
        if (customFragment == null) {
            customFragment = new CustomFragment();
            customFragment.setOptionsListener(adCallback);
            AdLoader adLoader = CustomFragment.createAdLoader(this, getString(R.string.native_custom), customFragment).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    customFragment.setActive(false);
                }

                @Override
                public void onAdLoaded() {
                    invalidateOptionsMenu();
                    customFragment.setActive(true);
                }
            }).build();
            if (adCallback != null) {
                adCallback.loadAd(this, adLoader);
            }
        }
        if (imageFragment == null) {
            imageFragment = new EditPictureFragment();
            imageFragment.setImageResources(selectedIds);
            imageFragment.setSelectedResource(R.drawable.retback_selected);
            imageFragment.setPendingResource(R.drawable.retback);
        }
        // The reticles tab is the first one shown.
        showReticles();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        try {
            // The super call handles the other tabs; this adds only the custom tab.
            if (v.getId() == customTabButton.getId()) {
                showCustom();
            }
        } catch (Exception e) {
            ControlExceptionLogger.getInstance().logException(this, e, false);
        }
    }

    private void showCustom() {
        // Clearing every tab first leaves only the custom tab marked active.
        resetTabs();
        customTabButton.setActivated(true);
        titleView.setText(R.string.custom_options);
        getSupportFragmentManager().beginTransaction().replace(R.id.containerLayout, customFragment).commit();
    }

    @Override
    protected void resetTabs() {
        super.resetTabs();
        customTabButton.setActivated(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked. A missing result, an unreadable stream and
        // data that does not decode all end in the same error toast.
        if (data == null) {
            showImageLoadError();
            return;
        }
        Uri imageUri = data.getData();
        // try-with-resources closes the stream after decoding, also when decoding fails.
        try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
            Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
            if (selectedImage == null) {
                showImageLoadError();
                return;
            }
            showBitmap(selectedImage);
        } catch (IOException e) {
            showImageLoadError();
        }
    }

    private void showImageLoadError() {
        Toast.makeText(this, getString(R.string.error_loading_image), Toast.LENGTH_SHORT).show();
    }

    private void showBitmap(Bitmap bitmap) {
        imageFragment.setInitialBitmap(bitmap);
        getSupportFragmentManager().beginTransaction().replace(R.id.containerLayout, imageFragment).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 15344: {
                // Only request code 15344 is forwarded, and only with at least one result; an
                // empty array, as when a request is interrupted, is dropped.
                if (grantResults.length > 0) {
                    PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    public void loadAd(Activity activity, AdView adView) {
        if(adView != null) {
            // The banner is shown when it loads and set to GONE on failure, so a failed ad takes
            // no layout space.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(AdHelper.buildAdRequest(this));
        }
    }
}
