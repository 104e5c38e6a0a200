// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo), which can't be
// had: the builder, request/result codes and result type the app uses; CropImageActivity does the crop.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/** Entry point: builds the intent for CropImageActivity and reads its result. */
public final class CropImage {

    /** Request code the crop activity is started with. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /** Result code the crop activity finishes with when the crop failed. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /** Extra of the result intent holding the {@link ActivityResult}. */
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    // Extras of the intent that starts CropImageActivity.
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X";
    static final String EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y";
    static final String EXTRA_REQUESTED_WIDTH = "CROP_IMAGE_EXTRA_REQUESTED_WIDTH";
    static final String EXTRA_REQUESTED_HEIGHT = "CROP_IMAGE_EXTRA_REQUESTED_HEIGHT";
    static final String EXTRA_REQUESTED_SIZE_OPTIONS = "CROP_IMAGE_EXTRA_REQUESTED_SIZE_OPTIONS";
    static final String EXTRA_COMPRESS_FORMAT = "CROP_IMAGE_EXTRA_COMPRESS_FORMAT";
    static final String EXTRA_COMPRESS_QUALITY = "CROP_IMAGE_EXTRA_COMPRESS_QUALITY";
    static final String EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";

    private CropImage() {
    }

    /** Starts building a crop of the image at {@code uri}. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result CropImageActivity put in {@code data}, or null if there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    /** Collects the crop options and starts CropImageActivity for a result. */
    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private int aspectRatioX;
        private int aspectRatioY;
        private int requestedWidth;
        private int requestedHeight;
        private CropImageView.RequestSizeOptions requestedSizeOptions = CropImageView.RequestSizeOptions.NONE;
        private Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
        private int outputCompressQuality = 90;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /** Fixes the crop to {@code aspectRatioX : aspectRatioY}; without it the whole image is kept. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            if (aspectRatioX <= 0 || aspectRatioY <= 0) {
                throw new IllegalArgumentException("aspect ratio parts must be positive");
            }
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight, CropImageView.RequestSizeOptions options) {
            this.requestedWidth = reqWidth;
            this.requestedHeight = reqHeight;
            this.requestedSizeOptions = options;
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat outputCompressFormat) {
            this.outputCompressFormat = outputCompressFormat;
            return this;
        }

        /** The intent that starts CropImageActivity with these options. */
        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_GUIDELINES, guidelines.name());
            intent.putExtra(EXTRA_ASPECT_X, aspectRatioX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectRatioY);
            intent.putExtra(EXTRA_REQUESTED_WIDTH, requestedWidth);
            intent.putExtra(EXTRA_REQUESTED_HEIGHT, requestedHeight);
            intent.putExtra(EXTRA_REQUESTED_SIZE_OPTIONS, requestedSizeOptions.name());
            intent.putExtra(EXTRA_COMPRESS_FORMAT, outputCompressFormat.name());
            intent.putExtra(EXTRA_COMPRESS_QUALITY, outputCompressQuality);
            return intent;
        }

        /** Starts the crop; the result comes to {@code fragment.onActivityResult}. */
        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** What the crop produced: the written file's Uri, or the error that stopped it. */
    public static final class ActivityResult implements Parcelable {
        private final Uri uri;
        /**
         * The error is parcelled with the result, but unlike the library's result there is no
         * getError() here; callers only see a null getUri().
         */
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        private ActivityResult(Parcel in) {
            uri = in.readParcelable(Uri.class.getClassLoader());
            error = (Exception) in.readSerializable();
        }

        /** Uri of the cropped image file (a file:// Uri in the cache dir); null when the crop failed. */
        public Uri getUri() {
            return uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
