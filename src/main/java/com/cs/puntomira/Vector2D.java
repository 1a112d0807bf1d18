/*
 * A 2D point used as a direction for measuring how far two fingers have turned.
 */
package com.cs.puntomira;

import android.graphics.PointF;

class Vector2D extends PointF {
    public Vector2D() {
        super();
    }

    /**
     * Degrees from a to b, in the range -360 to 360: a=(1,0), b=(0,1) gives 90. Both arguments are
     * normalized in place.
     */
    public static float angleBetween(Vector2D a, Vector2D b)
    {
        a.normalize();
        b.normalize();
        double angle =180 / Math.PI * (Math.atan2(b.y, b.x) -
                Math.atan2(a.y, a.x));
        return (float)angle;
    }

    public void normalize() {
        float length = (float)Math.sqrt(x*x + y*y);
        x/=length;
        y/=length;
    }
}
