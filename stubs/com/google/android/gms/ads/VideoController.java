// Stand-in for the mobile-ads SDK's video controller of a native ad (an ad service, not rebuilt
// here). A test builds it with or without a video and ends the video through its callbacks.
package com.google.android.gms.ads;

public class VideoController {

    private final boolean hasVideo;
    private final float aspectRatio;
    private VideoLifecycleCallbacks callbacks;

    public VideoController(boolean hasVideo, float aspectRatio) {
        this.hasVideo = hasVideo;
        this.aspectRatio = aspectRatio;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Only stores the callbacks and never calls them, unlike the SDK, which calls onVideoEnd when
     * the video ends.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
