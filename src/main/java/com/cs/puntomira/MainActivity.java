/*
 * Builds the camera screen in onCreate: zoom controls over the seek bar, the banner, the horizon
 * drawer, the orientation sensor, the screen capturer and the overlay, which goes into
 * overlay_container. onResume opens the camera only when the camera permission is held, and
 * onPause releases it, so the camera is held only between those two calls. onResume also reloads
 * ConfigPrefs and then applies the marks setting, the saved reticle and a fresh orientation
 * listener. Permission results go to PermissionHelper, and activity results with the capture
 * request code go to the capturer.
 */
package com.cs.puntomira;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.cs.ads.AdHelper;
import com.cs.camera.controls.ControlsLayer;
import com.cs.graphics.core.Drawer;
import com.cs.m.ScreenCapturer;
import com.cs.options.OptionsActivity;
import com.cs.options.pages.ReticlesFragment;
import com.cs.permissions.PermissionHelper;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;

/**
 * The camera screen: the preview with the reticle overlay, the zoom bar and the banner. Config opens
 * PuntoMiraConfig, whose reticle choice is drawn here and kept in ConfigPrefs.
 */
public class MainActivity extends Activity {
    private SurfaceView preview;
    private OverlayControls controls;
    private HorizonDrawer horizonDrawer;
    private OrientationSensor orientationSensor;
    private ScreenCapturer capturer;
    private CameraOverlayView overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preview = (SurfaceView) findViewById(R.id.camera_preview);

        ControlsLayer controlsLayer = new ControlsLayer((SeekBar) findViewById(R.id.zoom_bar),
                findViewById(R.id.zoom_start), findViewById(R.id.zoom_end));
        // controls is created before the overlay below, which takes it, and before any capture
        // callback can use it.
        controls = new OverlayControls(this, controlsLayer, null, null);
        AdView adView = (AdView) findViewById(R.id.adview_main);
        controls.setAdView(adView);
        adView.loadAd(AdHelper.buildAdRequest(this));

        horizonDrawer = new HorizonDrawer();
        orientationSensor = new OrientationSensor(this);
        capturer = ScreenCapturer.getInstance(this);
        // A finished capture brings the controls back and redraws the overlay. postInvalidate may
        // be called from any thread, unlike invalidate.
        capturer.setListener(new ScreenCapturer.CaptureListener() {
            @Override
            public void onCaptureFinished() {
                controls.setControlsVisible(true);
                overlay.postInvalidate();
            }
        });

        // A 5 x 8 grid: minus and plus on the top row, config, photo and light on the bottom one.
        overlay = new CameraOverlayView(this, controls, 5f, 8f, true, capturer, horizonDrawer,
                new CameraOverlayView.ConfigListener() {
                    @Override
                    public void onConfigRequested() {
                        // A reticle pick switches the overlay at once and also saves the position.
                        // onResume reads the position back from ConfigPrefs, so the choice
                        // survives the return from the options screen.
                        PuntoMiraConfig.launch(MainActivity.this, new ReticlesFragment.ReticleSelectionListener() {
                            @Override
                            public void onReticleSelected(Integer position) {
                                overlay.selectReticle(position);
                                ConfigPrefs.setReticleNumber(MainActivity.this, position);
                            }
                        }, new OptionsActivity.AdLoadCallback() {
                            @Override
                            public void loadAd(Activity activity, AdLoader adLoader) {
                                // Native ad loaders from the options screen get the same kind of
                                // request as the banner.
                                adLoader.loadAd(AdHelper.buildAdRequest(activity));
                            }
                        });
                    }
                });
        ((FrameLayout) findViewById(R.id.overlay_container)).addView(overlay);
        // This only asks for the permission. The camera itself is opened in onResume.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 11343);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Prefs are reloaded on every resume, so settings changed in the options screen take
        // effect on return.
        ConfigPrefs.load(this);
        horizonDrawer.setVisible(ConfigPrefs.isMarks());
        overlay.selectReticle(ConfigPrefs.getReticleNumber());
        // A new listener is set on each resume, and onPause stops the sensor.
        orientationSensor.setListener(new OrientationSensor.OrientationListener() {
            @Override
            public void onOrientationChanged(float pitch, float roll) {
                horizonDrawer.setOrientation(pitch, roll);
                for (Drawer reticle : overlay.reticles) {
                    // With rotation off, every reticle is set back to 0 instead of keeping its
                    // last roll.
                    reticle.setRotation(ConfigPrefs.isRotation() ? roll : 0f);
                }
                overlay.postInvalidate();
            }
        });
        // Android resumes the screen after the camera permission is answered.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            controls.openCamera(preview.getHolder());
        }
        overlay.invalidate();
    }

    @Override
    protected void onPause() {
        // The sensor is stopped and the camera released on pause, so onResume opens the camera
        // again from scratch.
        orientationSensor.stop();
        controls.releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The capturer is released only here, so it is kept across pauses.
        capturer.release();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result goes to PermissionHelper. The camera is opened by the onResume
        // that follows the answer, not here.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the capture request code reach the capturer. Any other result is
        // ignored.
        if (requestCode == 45588) {
            capturer.onProjectionResult(resultCode, data);
        }
    }
}
