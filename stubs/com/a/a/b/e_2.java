// Stands in for Universal Image Loader's ImageLoaderConfiguration (obfuscated name e_2) and its builder.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {

    /** The loader's own configuration. */
    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 {

        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        /** Priority of the loading threads. */
        public a_2 a(int priority) {
            builder.threadPriority(priority);
            return this;
        }

        /** Keep one size of each image in memory. */
        public a_2 a() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        /** Names of the disk cache files. */
        public a_2 a(com.a.a.a.a.b.c generator) {
            builder.diskCacheFileNameGenerator(generator);
            return this;
        }

        /** Disk cache size in bytes. */
        public a_2 b(int bytes) {
            builder.diskCacheSize(bytes);
            return this;
        }

        /** Order in which loading tasks run. */
        public a_2 a(com.a.a.b.a.g order) {
            builder.tasksProcessingOrder(order.type);
            return this;
        }

        /** Builds the configuration. */
        public e_2 b() {
            return new e_2(builder.build());
        }
    }
}
