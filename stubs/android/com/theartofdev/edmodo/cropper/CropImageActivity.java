// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo), which can't be
// had: the activity CropImage.ActivityBuilder starts. No user interaction is modelled, so it shows no
// UI: in onCreate it decodes the source image, crops it centered to the requested aspect ratio (the
// whole image when none was set), scales it to the requested size, writes it to a file in the cache
// dir and finishes with RESULT_OK and that file's Uri (or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and
// the error).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Crops the image named by the starting intent and returns the written file. */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            // The decode, crop and file write all run on the main thread inside onCreate, whereas
            // the library's activity crops in a background task.
            Uri output = crop(getIntent());
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(output, null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        // Finishes at once with either RESULT_OK or the error code, never RESULT_CANCELED, unlike
        // the library's activity, which waits for the user to confirm the crop and returns
        // RESULT_CANCELED when it is dismissed.
        finish();
    }

    private Uri crop(Intent intent) throws IOException {
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        // A missing source ends the activity with the error result here, whereas the library's
        // activity opens an image picker in that case.
        if (source == null) {
            throw new IOException("No image to crop");
        }
        int aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        int reqWidth = intent.getIntExtra(CropImage.EXTRA_REQUESTED_WIDTH, 0);
        int reqHeight = intent.getIntExtra(CropImage.EXTRA_REQUESTED_HEIGHT, 0);
        String sizeOptions = intent.getStringExtra(CropImage.EXTRA_REQUESTED_SIZE_OPTIONS);
        CropImageView.RequestSizeOptions options = sizeOptions != null
                ? CropImageView.RequestSizeOptions.valueOf(sizeOptions) : CropImageView.RequestSizeOptions.NONE;
        String formatName = intent.getStringExtra(CropImage.EXTRA_COMPRESS_FORMAT);
        Bitmap.CompressFormat format = formatName != null
                ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
        int quality = intent.getIntExtra(CropImage.EXTRA_COMPRESS_QUALITY, 90);

        // size of the source image
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("Cannot decode image: " + source);
        }

        // the largest centered rectangle of the requested aspect ratio
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = Math.max(1, Math.round(height * (float) aspectX / aspectY));
            } else {
                cropHeight = Math.max(1, Math.round(width * (float) aspectY / aspectX));
            }
        }
        int cropLeft = (width - cropWidth) / 2;
        int cropTop = (height - cropHeight) / 2;

        // the output size
        int outWidth = cropWidth;
        int outHeight = cropHeight;
        if (options == CropImageView.RequestSizeOptions.RESIZE_INSIDE && reqWidth > 0 && reqHeight > 0
                && (cropWidth > reqWidth || cropHeight > reqHeight)) {
            float scale = Math.min(reqWidth / (float) cropWidth, reqHeight / (float) cropHeight);
            outWidth = Math.max(1, Math.round(cropWidth * scale));
            outHeight = Math.max(1, Math.round(cropHeight * scale));
        }

        // decode no larger than needed for the output
        int sampleSize = 1;
        while (cropWidth / (sampleSize * 2) >= outWidth && cropHeight / (sampleSize * 2) >= outHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        Bitmap decoded;
        try (InputStream in = open(source)) {
            decoded = BitmapFactory.decodeStream(in, null, decode);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode image: " + source);
        }

        // the crop rectangle in the decoded bitmap's pixels
        float fx = decoded.getWidth() / (float) width;
        float fy = decoded.getHeight() / (float) height;
        int left = Math.min(Math.round(cropLeft * fx), decoded.getWidth() - 1);
        int top = Math.min(Math.round(cropTop * fy), decoded.getHeight() - 1);
        int right = Math.max(left + 1, Math.min(Math.round((cropLeft + cropWidth) * fx), decoded.getWidth()));
        int bottom = Math.max(top + 1, Math.min(Math.round((cropTop + cropHeight) * fy), decoded.getHeight()));

        Bitmap cropped = Bitmap.createBitmap(decoded, left, top, right - left, bottom - top);
        Bitmap scaled = cropped;
        if (cropped.getWidth() != outWidth || cropped.getHeight() != outHeight) {
            scaled = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
        }

        File file = File.createTempFile("cropped", extensionOf(format), getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            if (!scaled.compress(format, quality, out)) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            if (scaled != cropped) {
                scaled.recycle();
            }
            if (cropped != decoded) {
                cropped.recycle();
            }
            decoded.recycle();
        }
        return Uri.fromFile(file);
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private static String extensionOf(Bitmap.CompressFormat format) {
        switch (format) {
            case JPEG:
                return ".jpg";
            case PNG:
                return ".png";
            default:
                return ".webp";
        }
    }
}
