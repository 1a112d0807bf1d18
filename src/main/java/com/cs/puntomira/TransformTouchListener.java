/*
 * Lets the user drag, pinch-scale and twist a view with touch. onTouch first passes every event to
 * a ScaleDetector, whose TransformGestureListener builds TransformParams from the two-finger
 * gesture and applies them through applyTransform. Single-finger moves are tracked by pointer id
 * and turned into translations. All moves go through translateBy, which maps the finger offset
 * through the view's matrix, and scale is kept between minScale and maxScale.
 */
package com.cs.puntomira;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class TransformTouchListener implements View.OnTouchListener {
    private boolean allowRotate = true;
    private boolean allowTranslate = true;
    private boolean allowScale = true;

    /**
     * Returned by onScaleBegin, and negated by onScale, to the ScaleDetector.
     */
    private boolean exclusive;
    private float minScale = 0.5f;
    private float maxScale = 10f;

    private float downX;
    private float downY;
    private float rawDownX;

    private View closeView;
    private RelativeLayout parentLayout;
    private float rawDownY;
    /**
     * Id of the finger that drives single-finger dragging, or INVALID_POINTER_ID when none is
     * down.
     */
    private int pointerId = MotionEvent.INVALID_POINTER_ID;
    private ScaleDetector scaleDetector;
    private Rect bounds;
    private int[] location = new int[2];

    public TransformTouchListener(View closeView, RelativeLayout parentLayout, boolean exclusive) {
        this.exclusive = exclusive;
        scaleDetector = new ScaleDetector(new TransformGestureListener());
        this.closeView = closeView;
        this.parentLayout = parentLayout;

        if(closeView != null) {
            bounds = new Rect(closeView.getLeft(), closeView.getTop(), closeView.getRight(), closeView.getBottom());
        }
        else {
            bounds = new Rect(0,0,0,0);
        }
    }

    /**
     * Wraps by one turn at most: 190 becomes -170 and -200 becomes 160, so results land in [-180,
     * 180] for inputs between -540 and 540.
     */
    private static float normalizeAngle(float angle) {
        if (angle > 180f)
        {
            angle -= 360f;
        }
        else if (angle < -180f)
        {
            angle += 360f;
        }

        return angle;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event, even when translation is off and the method returns right
        // after.
        scaleDetector.process(view, event);
        if (!allowTranslate) {
            return true;
        }
        int action = event.getAction();
        float rdx = event.getRawX();
        float rdy = event.getRawY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // X and Y are in the view's own coordinates. Because the view moves under the
                // finger, the finger stays near this local point, and the offset from it is each
                // drag step.
                downX = event.getX();
                downY = event.getY();
                rawDownX = event.getRawX();
                rawDownY = event.getRawY();
                pointerId = event.getPointerId(0);
                if(closeView != null) {
                    closeView.setVisibility(View.VISIBLE);
                }
                // Raised so that the touched view is drawn above its siblings.
                view.bringToFront();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // If the lifted finger was the tracked one, tracking moves to the other of the
                // first two pointers, and its position becomes the new reference so the view does
                // not jump.
                if (event.getPointerId(pointerIndex) == pointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    downX = event.getX(newPointerIndex);
                    downY = event.getY(newPointerIndex);
                    pointerId = event.getPointerId(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndexMove = event.findPointerIndex(pointerId);
                // findPointerIndex gives -1 once ACTION_UP has cleared the id, so stray moves are
                // ignored.
                if (pointerIndexMove != -1) {
                    float x = event.getX(pointerIndexMove);
                    float y = event.getY(pointerIndexMove);
                    // During a pinch the detector moves the view, so single-finger translation is
                    // skipped.
                    if (!scaleDetector.isInProgress()) {
                        translateBy(view, x - downX, y - downY);
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Order matters: the pivot is moved to the gesture's start point first, so the scale and
     * rotation below happen around where the fingers began.
     */
    private static void applyTransform(View v, TransformParams params) {
        //rotate and zoom using pivot
        setPivot(v, params.pivotX, params.pivotY);

        translateBy(v, params.translateX, params.translateY);

        float scale = v.getScaleX() * params.scale;
        //clamp scale
        scale = Math.max(params.minScaleLimit, Math.min(params.maxScaleLimit, scale));
        v.setScaleX(scale);
        v.setScaleY(scale);

        float rotation = normalizeAngle(v.getRotation() + params.rotation);
        v.setRotation(rotation);
    }

    /**
     * mapVectors applies the matrix without its translation, so a local offset is scaled and
     * rotated into parent space. With a scale of 2, a 10-pixel local move shifts the view 20
     * pixels.
     */
    private static void translateBy(View view, float dx, float dy) {
        float[] pts = new float[2];
        pts[0] = dx;
        pts[1] = dy;

        Matrix mtx = view.getMatrix();
        mtx.mapVectors(pts);
        view.setTranslationX(view.getTranslationX() + pts[0]);
        view.setTranslationY(view.getTranslationY() + pts[1]);
    }

    private static void setPivot(View v, float px, float py) {
        if (v.getPivotX() == px && v.getPivotY() == py) {
            return;
        }

        // The origin is mapped before and after the pivot change, and the difference is taken off
        // the translation so the view stays where it was on screen.
        float[] before = {0.0f, 0.0f};
        v.getMatrix().mapPoints(before);

        v.setPivotX(px);
        v.setPivotY(py);

        float[] after = {0.0f, 0.0f};
        v.getMatrix().mapPoints(after);
        float dx = after[0] - before[0];
        float dy = after[1] - before[1];
        v.setTranslationX(v.getTranslationX() - dx);
        v.setTranslationY(v.getTranslationY() - dy);
    }

    /**
     * Values for one applyTransform call: a scale factor, a rotation in degrees, a pivot, a
     * translation and the scale limits.
     */
    private class TransformParams {
        float scale;
        float rotation;
        float pivotX;
        float pivotY;
        float translateX;
        float translateY;
        float minScaleLimit;
        float maxScaleLimit;
    }

    private class TransformGestureListener extends ScaleDetector.ScaleListener {
        private Vector2D startVector = new Vector2D();
        private float startFocusX;
        private float startFocusY;

        @Override
        public boolean onScaleBegin(View view, ScaleDetector detector) {
            // The focus and finger vector are recorded at the start; onScale measures rotation and
            // translation against them.
            startFocusX = detector.getFocusX();
            startFocusY = detector.getFocusY();
            startVector.set(detector.getVector());
            return exclusive;
        }

        @Override
        public boolean onScale(View view, ScaleDetector detector) {
            TransformParams t = new TransformParams();
            // Disabled parts get neutral values: factor 1, rotation 0 and no translation.
            t.scale = allowScale ? detector.getScaleFactor() : 1f;
            t.rotation = allowRotate ? Vector2D.angleBetween(startVector, detector.getVector()) : 0f;
            t.translateX = allowTranslate ? detector.getFocusX() - startFocusX : 0f;
            t.translateY = allowTranslate ? detector.getFocusY() - startFocusY : 0f;
            t.pivotX = startFocusX;
            t.pivotY = startFocusY;
            t.minScaleLimit = minScale;
            t.maxScaleLimit = maxScale;

            applyTransform(view, t);

            return !exclusive;
        }
    }
}
