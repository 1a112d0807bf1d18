/*
 * Draws the camera overlay with its buttons and an optional horizon layer, and turns touches into
 * camera actions. Touches go through onTouchEvent: two-finger moves step the zoom through
 * adjustZoom, and single taps on the button areas zoom, toggle the light, open the config screen
 * or start a photo. A photo starts with a storage permission request, and the helper calls back
 * onPermissionGranted, which hides the controls and then either hands capture to the
 * ScreenCapturer or asks the controls to take the photo. The HorizonDrawer gets the view's size
 * through onSizeChanged and is painted under everything else in onDraw.
 */
package com.cs.puntomira;

import android.Manifest;
import android.app.Activity;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.cs.camera.controls.ControlsHost;
import com.cs.camera.drawing.OverlayView;
import com.cs.m.ScreenCapturer;
import com.cs.logging.ControlExceptionLogger;
import com.cs.permissions.PermissionHelper;

public class CameraOverlayView extends OverlayView implements PermissionHelper.PermissionListener {
    private static Float defaultZoom = 0.0f;
    private final MediaPlayer tickSound;
    private HorizonDrawer horizonDrawer;
    private long lastTapTime = 0;
    private OverlayControls controls = null;
    /**
     * Static, so the light state belongs to the class rather than to one view, and a new overlay
     * continues from the last toggle.
     */
    private static boolean lightOn = false;
    /**
     * Finger distance at the last pinch step; adjustZoom compares each new distance against it.
     */
    private float lastPinchDistance = 0;
    /**
     * Masked action of the previous event, used to tell a release that ends a drag from a tap.
     */
    int lastAction = -1;
    private ScreenCapturer screenCapturer;
    private Activity activity;
    private ConfigListener configListener;

    public interface ConfigListener {
        void onConfigRequested();
    }

    public CameraOverlayView(Activity activity, ControlsHost controlsHost, float columns, float rows,
                             boolean viewFinderShown, ScreenCapturer screenCapturer, HorizonDrawer horizonDrawer,
                             ConfigListener configListener) {
        super(activity, controlsHost, columns, rows, viewFinderShown);

        this.configListener = configListener;
        this.horizonDrawer = horizonDrawer;
        this.activity = activity;
        this.controls = (OverlayControls)controlsHost;
        this.screenCapturer = screenCapturer;

        // Buttons are looked up later by drawable id, so each drawable is used once. With columns
        // 5.4, columns - 1 rounds to 4, and the photo button's first value is 4 / 2 = 2 by integer
        // division.
        addButton(R.drawable.minus, 0, 0, 0, 0);
        addButton(R.drawable.plus, Math.round(columns - 1), 0, Math.round(columns - 1), 0);
        addButton(R.drawable.photo, Math.round(columns - 1) / 2, Math.round(rows - 1), Math.round(columns - 1), Math.round((rows - 1) / 2));
        addButton(R.drawable.config, 0, Math.round(rows - 1), 0, Math.round(rows - 1));
        addButton(R.drawable.light, Math.round(columns - 1), Math.round(rows - 1), Math.round(columns - 1), Math.round(rows - 1));

        setInitialValues(0, 1);
        tickSound = MediaPlayer.create(this.activity, R.raw.tick);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            float x = event.getX();
            float y = event.getY();
            int action = event.getActionMasked();
            synchronized (getHolder()) {
                // Two fingers: the second finger going down sets the starting distance, and each
                // move after that changes the zoom by one step.
                if (event.getPointerCount() == 2) {
                    if (action == MotionEvent.ACTION_POINTER_DOWN) {
                        lastPinchDistance = pinchDistance(event);
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        controls.onPinch();
                        adjustZoom(event);
                    }
                } else {
                    // A lift right after a move ends a drag and is not treated as a tap.
                    if (action == MotionEvent.ACTION_UP && lastAction == MotionEvent.ACTION_MOVE) {
                        controls.onRelease();
                    } else if (System.currentTimeMillis() - lastTapTime > 350) {
                        lastTapTime = System.currentTimeMillis();
                        if (getButton(R.drawable.plus).contains(x, y)) {
                            if (controls != null) {
                                // The tick plays when zoomIn reports false.
                                if(!controls.zoomIn()) {
                                    tickSound.start();
                                }
                            }
                        } else if (getButton(R.drawable.minus).contains(x, y)) {
                            if (controls != null) {
                                if(!controls.zoomOut()) {
                                    tickSound.start();
                                }
                            }
                        } else if (getButton(R.drawable.photo).contains(x, y)) {
                            // The photo itself is taken only in the permission callback,
                            // onPermissionGranted.
                            requestStoragePermission();
                        } else if (getButton(R.drawable.light).contains(x, y)) {
                            if(controls != null) {
                                lightOn = !lightOn;
                                controls.setLight(lightOn);
                            }
                        } else if (getButton(R.drawable.config).contains(x, y)) {
                            if (configListener != null) {
                                configListener.onConfigRequested();
                            }
                        }
                        else {
                            // A touch outside every button is passed on as a release.
                            controls.onRelease();
                        }
                    }
                }
            }
            // Not reached when an exception was logged, so lastAction then keeps the earlier
            // value.
            lastAction = action;
        } catch (Exception e) {
            ControlExceptionLogger.getInstance().logException(getContext(), e, false);
        }
        // Always true, so this view consumes every touch, even one that caused an error.
        return true;
    }

    /**
     * Moves the zoom one unit per move event, in the direction the fingers went, and keeps it
     * between 0 and 100. For example, zoom 100 with the fingers spreading stays 100, and an
     * unchanged distance leaves the zoom as it was but still calls setZoom.
     */
    private void adjustZoom(MotionEvent event) {
        int zoom = controls.getZoom();
        float newPinchDistance = pinchDistance(event);
        if(newPinchDistance > lastPinchDistance) {
            if (zoom < 100) {
                zoom = zoom + 1;
            }
        } else if(newPinchDistance < lastPinchDistance) {
            if (zoom > 0) {
                zoom = zoom - 1;
            }
        }
        // Updating the baseline on every event makes each step compare against the previous event,
        // not against the start of the pinch.
        lastPinchDistance = newPinchDistance;
        controls.setZoom(zoom);
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event must carry at least two
     * pointers.
     */
    private float pinchDistance(MotionEvent event) {
        float x = event.getX(0)-event.getX(1);
        float y = event.getY(0)-event.getY(1);
        return (float)Math.sqrt(x*x+y*y);
    }

    @Override
    public void onPermissionGranted() {
        // The controls are hidden before either capture path runs; the screen-capture path also
        // invalidates so that the overlay redraws first.
        try {
            if (controls != null) {
                if (screenCapturer != null) {
                    controls.setControlsVisible(false);
                    invalidate();
                    screenCapturer.requestCapture(activity);
                } else {
                    controls.setControlsVisible(false);
                    controls.takePhoto();
                }
            }
        } catch (Exception e) {
            ControlExceptionLogger.getInstance().logException(getContext(), e, false);
        }
        // Runs even after a logged exception and requests a redraw from any thread.
        postInvalidate();
    }

    private void requestStoragePermission() {
        try {
            // This view is passed as the listener, so a grant comes back to onPermissionGranted.
            PermissionHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 11344, this);
        } catch(Exception e) {
            ControlExceptionLogger.getInstance().logException(getContext(), e, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view leaves its window when the camera screen is destroyed.
        if (tickSound != null) {
            tickSound.release();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The horizon is drawn before super so the reticle and buttons drawn by super appear above it.
        if(horizonDrawer != null) {
            horizonDrawer.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(horizonDrawer != null) {
            // The horizon needs the view size to place its center and scale its marks.
            horizonDrawer.setSize(w, h, oldw, oldh);
        }
    }

    public void selectReticle(int n) {
        // Wraps the index into the reticle list, so with five reticles n = 7 selects 2.
        currentReticle = n % reticles.size();
    }
}
