// Stands in for the ad service's VideoController.
package com.google.android.gms.ads;

public class VideoController {
    /** No video here. */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Told about the ad video's lifecycle. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
