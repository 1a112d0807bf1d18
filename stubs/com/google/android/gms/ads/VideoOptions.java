// Stands in for the ad service's VideoOptions (obfuscated builder names).
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {
    }

    public static class Builder {
        /** setStartMuted; nothing plays here. */
        public Builder a(boolean startMuted) {
            return this;
        }

        /** build. */
        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
