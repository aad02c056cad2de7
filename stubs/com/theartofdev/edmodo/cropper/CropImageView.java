// Stand-in for the image-cropping library's view (not served here): only its guideline modes.
package com.theartofdev.edmodo.cropper;

/**
 * Not a View here, unlike the library.
 */
public class CropImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
