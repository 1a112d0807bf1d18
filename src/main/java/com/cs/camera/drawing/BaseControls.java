package com.cs.camera.drawing;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;

import com.cs.camera.controls.ControlsHost;
import com.cs.camera.controls.ControlsLayer;
import com.cs.logging.ControlExceptionLogger;
import com.cs.m.ScreenCapturer;
import com.cs.options.OptionsActivity;
import com.cs.storage.OptionsStore;
import com.cs.ui.Activatable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Drives the device camera: preview, zoom (0 to 100, shown and set by the seek bar), torch and
 * photo. The start screen opens and releases the camera on its preview surface.
 */
public class BaseControls implements ControlsHost {
    private final Activity activity;
    private final ControlsLayer controlViews;
    protected Activatable optionsBubble;
    private Camera camera;
    // 0 to 100; the camera's zoom index is this share of its maximum.
    private double zoom = 0;

    public BaseControls(Activity activity, ControlsLayer controlViews, Activatable optionsBubble,
                        OptionsStore optionsStore) {
        this.activity = activity;
        this.controlViews = controlViews;
        this.optionsBubble = optionsBubble;

        SeekBar seekBar = seekBar();
        if (seekBar != null) {
            seekBar.setMax(100);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // Changes made by setZoom come back here too; only the user's drag sets zoom.
                    if (fromUser) {
                        setZoom(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
    }

    public ControlsLayer getControlViews() {
        return controlViews;
    }

    public void setControlsVisible(boolean visible) {
        SeekBar seekBar = seekBar();
        if (seekBar != null) {
            seekBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Opens the back camera and starts its preview on the holder's surface, at the current zoom.
     */
    public void openCamera(SurfaceHolder holder) {
        camera = Camera.open();
        // Camera.open gives null on a device without a back camera.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            ControlExceptionLogger.getInstance().logException(activity, e, false);
        }
        camera.startPreview();
        applyZoom();
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public int getZoom() {
        return (int) Math.round(zoom);
    }

    /**
     * Clamps to 0..100, applies it to the camera and shows it on the seek bar.
     */
    public void setZoom(double zoom) {
        this.zoom = Math.max(0, Math.min(100, zoom));
        applyZoom();
        showZoom();
    }

    public boolean zoomIn() {
        return stepZoom(1);
    }

    public boolean zoomOut() {
        return stepZoom(-1);
    }

    /**
     * Moves the camera one zoom index; false when it cannot (no camera, no zoom, or at an end).
     */
    private boolean stepZoom(int step) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return false;
        }
        int maxZoom = parameters.getMaxZoom();
        int index = parameters.getZoom() + step;
        if (index < 0 || index > maxZoom) {
            return false;
        }
        parameters.setZoom(index);
        camera.setParameters(parameters);
        zoom = index * 100.0 / maxZoom;
        showZoom();
        return true;
    }

    private void applyZoom() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                parameters.setZoom((int) Math.round(zoom * parameters.getMaxZoom() / 100));
                camera.setParameters(parameters);
            }
        }
    }

    private void showZoom() {
        SeekBar seekBar = seekBar();
        if (seekBar != null) {
            seekBar.setProgress(getZoom());
        }
    }

    public void setLight(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /**
     * Takes a picture and writes the jpeg to a new file in the photo folder, then restarts the
     * preview (which stops for the picture) and shows the controls again.
     */
    public void takePhoto() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera picturedCamera) {
                File dir = new File(OptionsActivity.getPhotoDirectory(activity));
                dir.mkdirs();
                try {
                    FileOutputStream out = new FileOutputStream(new File(dir, ScreenCapturer.newFileName().replace(".png", ".jpg")));
                    out.write(data);
                    out.close();
                } catch (IOException e) {
                    ControlExceptionLogger.getInstance().logException(activity, e, false);
                }
                picturedCamera.startPreview();
                setControlsVisible(true);
            }
        });
    }

    /**
     * Two fingers moving on the overlay.
     */
    public void onPinch() {
        setControlsVisible(true);
    }

    /**
     * A touch on the overlay that hit no button, or the end of a drag.
     */
    public void onRelease() {
        setControlsVisible(true);
    }

    private SeekBar seekBar() {
        return controlViews != null ? controlViews.getSeekBar() : null;
    }
}
