// Stands in for Universal Image Loader's ImageLoader (obfuscated name d_2): hands on to it.
package com.a.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    /** The single loader. */
    public static d_2 a() {
        return INSTANCE;
    }

    /** Initialises the loader with the configuration. */
    public void a(e_2 config) {
        ImageLoader.getInstance().init(config.configuration);
    }

    /** Loads the uri into the view, telling the listener. */
    public void a(String uri, ImageView imageView, c_2 options, com.a.a.b.f.c listener) {
        ImageLoader.getInstance().displayImage(uri, imageView, options.options, loading(listener));
    }

    /** Loads the uri into the view, telling the listener and the progress listener. */
    public void a(String uri, ImageView imageView, c_2 options, com.a.a.b.f.c listener,
                  final com.a.a.b.f.b progress) {
        ImageLoader.getInstance().displayImage(uri, imageView, options.options, loading(listener),
                new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        progress.a(imageUri, view, current, total);
                    }
                });
    }

    private static ImageLoadingListener loading(final com.a.a.b.f.c listener) {
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.a(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.a(imageUri, view, new com.a.a.b.a.b(failReason));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.a(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };
    }
}
