// Stands in for Universal Image Loader's FadeInBitmapDisplayer (obfuscated name b).
package com.a.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b extends FadeInBitmapDisplayer {

    /** Fades a loaded image in over the given milliseconds. */
    public b(int durationMillis) {
        super(durationMillis);
    }
}
