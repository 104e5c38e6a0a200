package app.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo with the camera app: the photo goes to a new file in the app's pictures folder
 * ({@link #imageFile}), which the camera app reaches through the FileProvider of the given
 * authority. The fragment gets the result in onActivityResult under the request code given, and
 * reads the photo with isLargeEnough and correctOrientation.
 */
public class CameraUtils extends PhotoProcessor {

    public CameraUtils(String albumName, int imageWidth, int imageHeight) {
        super(albumName, imageWidth, imageHeight);
    }

    /**
     * The rotated copy of the photo is written next to it.
     */
    @Override
    public File createOutputFile() {
        // imageFile must already be set by requestPermission. The "rotated_" prefix keeps the copy
        // apart from the photo in the same folder.
        return new File(imageFile.getParentFile(), "rotated_" + imageFile.getName());
    }

    /**
     * Without the camera permission it asks for it (the answer comes to the fragment's
     * onRequestPermissionsResult under the same request code) and takes no photo; otherwise it
     * opens the camera app.
     */
    public void requestPermission(Activity activity, Fragment fragment, String authority, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
            return;
        }
        try {
            // A new file is created for each request and kept in imageFile, so the result handler
            // reads the file the camera wrote.
            imageFile = createImageFile(activity);
        } catch (IOException e) {
            // When the file can't be created, no camera is opened and the fragment gets no result.
            return;
        }
        Uri photoUri = FileProvider.getUriForFile(activity, authority, imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // These flags give the camera app access to this one URI; without the write grant it can't
        // save the photo there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }
}
