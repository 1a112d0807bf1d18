// Stands in for the ad service's VideoController (obfuscated member names).
package com.google.android.gms.ads;

public class VideoController {
    /** hasVideoContent: no video here. */
    public boolean b() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Told about the ad video's lifecycle. */
    public abstract static class VideoLifecycleCallbacks {
        /** onVideoEnd. */
        public void a() {
        }
    }
}
