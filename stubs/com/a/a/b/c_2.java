// Stands in for Universal Image Loader's DisplayImageOptions (obfuscated name c_2) and its builder.
package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {

    /** The loader's own options. */
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 {

        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** Image shown while loading. */
        public a_2 a(int drawableId) {
            builder.showImageOnLoading(drawableId);
            return this;
        }

        /** Image shown for an empty uri. */
        public a_2 b(int drawableId) {
            builder.showImageForEmptyUri(drawableId);
            return this;
        }

        /** Image shown when loading fails. */
        public a_2 c(int drawableId) {
            builder.showImageOnFail(drawableId);
            return this;
        }

        /** Reset the view before loading. */
        public a_2 a(boolean reset) {
            builder.resetViewBeforeLoading(reset);
            return this;
        }

        /** Cache in memory. */
        public a_2 b(boolean cache) {
            builder.cacheInMemory(cache);
            return this;
        }

        /** Cache on disk. */
        public a_2 c(boolean cache) {
            builder.cacheOnDisk(cache);
            return this;
        }

        /** Consider EXIF orientation. */
        public a_2 d(boolean consider) {
            builder.considerExifParams(consider);
            return this;
        }

        public a_2 a(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public a_2 a(com.a.a.b.a.d scaleType) {
            builder.imageScaleType(scaleType.type);
            return this;
        }

        public a_2 a(com.a.a.b.c.b displayer) {
            builder.displayer(displayer);
            return this;
        }

        /** Builds the options. */
        public c_2 a() {
            return new c_2(builder.build());
        }
    }
}
