/*
 * Camera controls that add show-and-hide handling on top of BaseControls. setControlsVisible
 * switches the seek bar, the start and end views, an optional ad view and the options bubble
 * together; CameraOverlayView calls it with false before a photo. Permission grants are accepted
 * here and ignored.
 */
package com.cs.puntomira;

import android.app.Activity;
import android.view.View;

import com.cs.camera.controls.ControlsLayer;
import com.cs.camera.drawing.BaseControls;
import com.cs.permissions.PermissionHelper;
import com.cs.storage.OptionsStore;
import com.cs.ui.Activatable;
import com.google.android.gms.ads.AdView;

public class OverlayControls extends BaseControls implements PermissionHelper.PermissionListener {
    ControlsLayer controlsLayer;
    private Activity activity;
    private AdView adView;

    public OverlayControls(Activity activity, ControlsLayer controlsLayer, Activatable optionsBubble, OptionsStore optionsStore) {
        super(activity, controlsLayer, optionsBubble, optionsStore);
        this.activity = activity;
        this.controlsLayer = controlsLayer;
    }

    @Override
    public void setControlsVisible(boolean visible) {
        // When getControlViews returns null, nothing changes, not even the ad view or the bubble.
        if(getControlViews() != null) {
            if(getControlViews().getSeekBar() != null) {
                // INVISIBLE hides the views but keeps their layout space, so nothing shifts when
                // they return.
                getControlViews().getSeekBar().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
            if(getControlViews().getStartView() != null) {
                getControlViews().getStartView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
            if(getControlViews().getEndView() != null) {
                getControlViews().getEndView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
            if(adView != null) {
                adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                adView.invalidate();
            }
            if(optionsBubble != null) {
                optionsBubble.setActive(visible);
            }
        }
    }

    /**
     * Until this is called, setControlsVisible leaves ads untouched.
     */
    public void setAdView(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onPermissionGranted() {
    }
}
