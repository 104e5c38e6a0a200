package app.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base for loading a chosen image, checking its size and writing an orientation-corrected copy.
 */
public abstract class PhotoProcessor {

    public File imageFile;

    public String albumName;

    public ProcessingLock guard;

    public final int minWidth;
    public final int minHeight;

    /**
     * @param imageWidth minimal allowed width
     * @param imageHeight minimal allowed height that image can fit into
     */
    public PhotoProcessor(String albumName, int imageWidth, int imageHeight) {
        this.minWidth = imageWidth;
        this.minHeight = imageHeight;
        // Each processor gets its own lock instance.
        this.guard = new ProcessingLock();
        this.albumName = albumName;
    }

    public abstract File createOutputFile();


    /** Creates a temporary JPEG file in the app's external pictures directory */
    public File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile appends a unique string between prefix and suffix, so repeated calls
        // never collide.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }


    /**
     * Checks if image is large enough
     *
     * @return <code>true</code> if image is larger than (or equal to)
     * constructor width and height, <code>false</code> otherwise.
     */
    public boolean isLargeEnough() {
        // Unreadable files count as too small rather than propagating the error.
        try {
            // BitmapFactory.Options evaluates image width and height dimensions
            InputStream is = new FileInputStream(imageFile);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the header dimensions, so no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            is.close();
            // Both dimensions must meet the minimum, e.g. 1200x800 fails against 1000x1000.
            return imageWidth >= minWidth && imageHeight >= minHeight;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Rotates an image if its EXIF orientation requires rotation.
     *
     * @return path of the image file, the rotated copy if one was written
     */
    public String correctOrientation(int reqWidth, int reqHeight) {
        // Any failure leaves imageFile unchanged and returns its current path.
        try {
            ExifInterface ei = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int degree;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
            // Mirrored and unknown orientations map to 0 and return the original file.
            if (degree != 0) {
                String imagePath = rotateImage(degree, reqWidth, reqHeight);
                if(imagePath != null)
                    imageFile = new File(imagePath);
            }

        } catch (Exception e) {
            // Nothing to do
        }
        return imageFile.getAbsolutePath();
    }

    /**
     * Writes a downsampled, rotated PNG copy of the image.
     *
     * @return path of the written file, or <code>null</code> if writing failed
     */
    public final String rotateImage(int degree, int destWidth, int destHeight) {
        // First pass reads only the dimensions to choose a sample size.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        int inHeight = bounds.outHeight;
        int inWidth = bounds.outWidth;

        int tmp;
        // For portrait or square sources the target box is swapped so the longer side is compared
        // against the longer target.
        if (inWidth <= inHeight) {
            tmp = destWidth;
            destWidth = destHeight;
            destHeight = tmp;
        }

        int sampleSize = 1;
        if (inHeight > destWidth || inWidth > destHeight) {
            int halfHeight = inHeight / 2;
            int halfWidth = inWidth / 2;

            // Doubles the power-of-two sample while both halved sides still exceed the target;
            // e.g. 4000x3000 into 1000x750 gives 2.
            while ((halfHeight / sampleSize) > destWidth
                    && (halfWidth / sampleSize) > destHeight) {
                sampleSize *= 2;
            }
        }
        bounds.inSampleSize = sampleSize;
        // Second pass reuses the same options, now decoding pixels at the chosen sample size.
        bounds.inJustDecodeBounds = false; // Decode bitmap with inSampleSize set
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);


        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtered rotation of the downsampled bitmap; the output extension may differ from the
        // PNG content written.
        Bitmap bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

        FileOutputStream out = null;
        File outputFile = createOutputFile();
        String fileName = outputFile.getAbsolutePath();
        try {
            out = new FileOutputStream(fileName);
            bmRotated.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A null return tells the caller to keep the source file.
            fileName = null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }
}
