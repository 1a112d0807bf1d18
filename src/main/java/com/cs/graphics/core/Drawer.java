package com.cs.graphics.core;

import android.graphics.Canvas;

/**
 * Something that draws itself over a w x h area and can be turned by an angle in degrees.
 */
public interface Drawer {

    void draw(Canvas canvas, int w, int h);

    void setRotation(float rotation);
}
