/*
 * Picks an image from the device gallery and names a destination file for its processed copy.
 * pickIntent is an ACTION_PICK intent over external image content. resolvePickedPath must run on
 * the returned result before createOutputFile, because it sets imageFile, and the output name
 * reuses that file's extension. createOutputFile fills the shared StorageDirs singleton lazily and
 * creates the root and Pictures directories when they are missing.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoPicker extends PhotoProcessor {

    public final Intent pickIntent;

    /**
     * @param imageWidth minimal allowed width
     * @param imageHeight minimal allowed height that image can fit into
     */
    public PhotoPicker(String albumName, int imageWidth, int imageHeight) {
        super(albumName, imageWidth, imageHeight);
        this.pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    public File createOutputFile() {
        // albumName is stored only when the singleton is first created. A later picker with a
        // different albumName still writes under the first folder name.
        if (StorageDirs.instance == null) {
            StorageDirs.instance = new StorageDirs();
            StorageDirs.folderName = albumName;
        }
        StorageDirs storageManager = StorageDirs.instance;
        // The output file keeps the extension of the source image
        String imagePath = imageFile.getAbsolutePath();
        // Takes everything from the last dot, so photo.jpg gives .jpg. A path with no dot makes
        // lastIndexOf return -1, and substring then throws.
        String extension = imagePath.substring(imagePath.lastIndexOf("."));

        if (storageManager.picturesDirectory == null) {
            if (storageManager.rootDirectory == null) {
                storageManager.rootDirectory = new File(Environment.getExternalStorageDirectory(),
                        StorageDirs.folderName);
            }
            if (!storageManager.rootDirectory.exists()) {
                storageManager.rootDirectory.mkdir();
            }
            storageManager.picturesDirectory = new File(storageManager.rootDirectory.getAbsolutePath(), "Pictures");
        }
        if (!storageManager.picturesDirectory.exists()) {
            storageManager.picturesDirectory.mkdir();
        }
        String picturesPath = storageManager.picturesDirectory.getAbsolutePath();
        // The yyyyMMdd_HHmmss pattern has second resolution, so two outputs made in the same
        // second with the same extension get the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + extension;
        return new File(picturesPath, imageFileName);
    }


    public void resolvePickedPath(Context context, Intent intentData) {
        Uri imageUri = intentData.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(imageUri, filePathColumn, null, null, null);
        // Only the first row is read. Its DATA column holds the file path that becomes imageFile.
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        imageFile = new File(cursor.getString(columnIndex));
        cursor.close();
    }

}
