// Stands in for Universal Image Loader's QueueProcessingType (obfuscated name g): the used constant only.
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public enum g {
    LIFO(QueueProcessingType.LIFO);

    /** The loader's own processing order. */
    public final QueueProcessingType type;

    g(QueueProcessingType type) {
        this.type = type;
    }
}
