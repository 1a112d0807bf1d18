// Stands in for Universal Image Loader's ImageScaleType (obfuscated name d): the used constant only.
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum d {
    EXACTLY(ImageScaleType.EXACTLY);

    /** The loader's own scale type. */
    public final ImageScaleType type;

    d(ImageScaleType type) {
        this.type = type;
    }
}
