// Stands in for Universal Image Loader's ImageLoadingListener (obfuscated name c).
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public interface c {

    /** Loading started. */
    void a(String imageUri, View view);

    /** Loading failed. */
    void a(String imageUri, View view, com.a.a.b.a.b failReason);

    /** Loading complete. */
    void a(String imageUri, View view, Bitmap loadedImage);
}
