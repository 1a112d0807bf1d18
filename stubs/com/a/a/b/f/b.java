// Stands in for Universal Image Loader's ImageLoadingProgressListener (obfuscated name b).
package com.a.a.b.f;

import android.view.View;

public interface b {

    /** Bytes loaded so far out of the total. */
    void a(String imageUri, View view, int current, int total);
}
