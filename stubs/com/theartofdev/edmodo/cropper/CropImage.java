// Stand-in for the image-cropping library (not served here): a builder that starts the stand-in's
// crop screen (CropImageActivity) for request code 203, and the result that the screen returns.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_RESULT = "result";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /**
     * Null data throws here, unlike the library, which returns null.
     */
    public static ActivityResult getActivityResult(Intent data) {
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT));
    }

    public static final class ActivityBuilder {

        private final Uri source;
        private int aspectX, aspectY;
        private boolean fixAspectRatio;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Guidelines drawn over the crop window, which this stand-in does not show. */
        public ActivityBuilder a(CropImageView.Guidelines guidelines) {
            return this;
        }

        /** Aspect ratio of the crop. */
        public ActivityBuilder a(int aspectX, int aspectY) {
            // Unlike the library, this does not also fix the ratio, so start passes the ratio on
            // only after a(true).
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        /** Whether the crop keeps the aspect ratio; if not, the whole image is kept. */
        public ActivityBuilder a(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /** A display option of the crop window, which this stand-in does not show. */
        public ActivityBuilder b(boolean enabled) {
            return this;
        }

        /** Starts the crop screen; its result comes to the fragment's onActivityResult. */
        public void start(Context context, Fragment fragment) {
            Intent intent = new Intent(context, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE, source);
            if (fixAspectRatio) {
                intent.putExtra(EXTRA_ASPECT_X, aspectX).putExtra(EXTRA_ASPECT_Y, aspectY);
            }
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The cropped image's file. */
        public Uri g() {
            return uri;
        }
    }
}
