package com.cs.puntomira;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger detector for TransformTouchListener, after Android's ScaleGestureDetector. It reads
 * the first two pointers in the event's own (view-local) coordinates.
 */
public class ScaleDetector {

    /**
     * onScaleBegin says whether the gesture goes on. onScale says whether it consumed the change:
     * if not, the next scale factor is still measured from the last consumed span.
     */
    public static class ScaleListener {
        public boolean onScaleBegin(View view, ScaleDetector detector) {
            return true;
        }

        public boolean onScale(View view, ScaleDetector detector) {
            return false;
        }
    }

    private final ScaleListener listener;
    private boolean inProgress;
    private float x0, y0, x1, y1;
    private float currentSpan;
    private float previousSpan;

    public ScaleDetector(ScaleListener listener) {
        this.listener = listener;
    }

    public void process(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    readPointers(event);
                    previousSpan = currentSpan;
                    inProgress = listener.onScaleBegin(view, this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    readPointers(event);
                    if (listener.onScale(view, this)) {
                        previousSpan = currentSpan;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
        }
    }

    private void readPointers(MotionEvent event) {
        x0 = event.getX(0);
        y0 = event.getY(0);
        x1 = event.getX(1);
        y1 = event.getY(1);
        currentSpan = (float) Math.hypot(x1 - x0, y1 - y0);
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return (x0 + x1) / 2;
    }

    public float getFocusY() {
        return (y0 + y1) / 2;
    }

    /**
     * A new vector from the first pointer to the second (callers normalize it in place).
     */
    public Vector2D getVector() {
        Vector2D vector = new Vector2D();
        vector.set(x1 - x0, y1 - y0);
        return vector;
    }

    /**
     * 1 when both fingers started on one spot (no span to measure from).
     */
    public float getScaleFactor() {
        return previousSpan > 0 ? currentSpan / previousSpan : 1f;
    }
}
