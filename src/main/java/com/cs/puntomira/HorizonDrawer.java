/*
 * Paints an artificial-horizon layer onto a canvas from the view size and from pitch and roll in
 * degrees. setOrientation and setSize store the values that draw reads, and nothing is painted
 * while visible is false.
 */
package com.cs.puntomira;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class HorizonDrawer {
    private int height;
    private static final int backgroundColor = Color.parseColor("#1036B4DD") ;
    private static final int strokeColor = Color.parseColor("#10865B4B");

    private Boolean visible = false;
    private float pitch = 0;
    private float roll = 0;
    private final Paint fillPaint;
    private final Paint linePaint;

    private int width;

    public HorizonDrawer() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(strokeColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setOrientation(float pitch, float roll) {
        this.pitch = pitch;
        this.roll = roll;
    }

    public void setSize(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
    }

    /**
     * The moving part (horizon, ground and ladder) is rotated by roll around the center and
     * shifted by pitch. The center dot, the lower half-circle and the side and bottom lines are
     * drawn after restore, so they stay fixed.
     */
    public void draw(Canvas canvas) {
        if(!visible) return;

        canvas.drawColor(backgroundColor);

        // Integer division, so an odd width of 1081 gives 540.
        float width2 = width/2;
        float height2 = height/2;

        canvas.save();
        canvas.rotate(roll, width2, height2);

        // A full 90 degrees of pitch shifts the drawing by one whole height; with height 1200 and
        // pitch 45, dy is 600.
        float dy = (float)height * (pitch / 90.0f);
        canvas.translate(0, dy);

        // The ground rectangle and the horizon line reach from -width to twice the width, so the
        // rotated shapes still cover the screen edges.
        canvas.drawRect(-width, height2, width*2, height*2, fillPaint);
        canvas.drawLine(-width, height2, width*2, height2, linePaint);
        // With height 1200, sep is 100, and the four ticks sit 100 to 400 pixels above the center.
        float sep = height/12;
        for (int n=1; n<=4; n++) {
            float y=height2-(sep*n);
            float len = width / 8;
            canvas.drawLine(width2 - len / 2, y, width2 + len / 2, y, linePaint);
        }

        float sep1 = width/12;
        float sep2 = width/12;
        canvas.drawLine(width2, height2, width2-sep1*3.5f, height2+sep2*3.5f, linePaint);
        canvas.drawLine(width2, height2, width2+sep1*3.5f, height2+sep2*3.5f, linePaint);
        for (int n=1; n<=3; n++) {
            float y=height2+(sep2*n);
            canvas.drawLine(width2-sep1*n, y, width2+sep1*n, y, linePaint);
        }

        canvas.restore();
        canvas.drawPoint(width2, height2, linePaint);

        // The radius is a quarter of the shorter side. The arc from 0 to 180 degrees runs through
        // the bottom, because y grows downwards.
        int radius=width<height? width/4 : height/4;
        RectF rect = new RectF(width2-radius, height2-radius, width2+radius, height2+radius);
        canvas.drawArc(rect, 0, 180, false, linePaint);

        float len = width/6;
        canvas.drawLine(rect.left - len, height2, rect.left, height2, linePaint);
        canvas.drawLine(rect.right, height2, rect.right + len, height2, linePaint);
        canvas.drawLine(width2, rect.bottom, width2, rect.bottom + height/3, linePaint);
    }
}
