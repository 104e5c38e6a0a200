// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo), which can't be
// had: only the option enums the app passes to CropImage.ActivityBuilder.
package com.theartofdev.edmodo.cropper;

/** Holds the crop option enums; no crop view is shown by this stand-in. */
public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop guidelines are shown (kept as an option only, there is no crop UI here). */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /** How the cropped image is brought to the requested size. */
    public enum RequestSizeOptions {
        /** Keep the cropped size. */
        NONE,
        /** Shrink, keeping the aspect ratio, until both sides fit inside the requested size; never enlarge. */
        RESIZE_INSIDE
    }
}
