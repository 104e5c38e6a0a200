package app.photo;

import java.io.File;

/**
 * Holds the directories used for saved images, laid out as <br/>
 * <b>storage/folderName/Pictures/image_file.extension</b>
 */
public class StorageDirs {

    /**
     * Process-wide state: set once by the first picker and reused afterwards, so later album names
     * are ignored.
     */
    public static String folderName;
    public static StorageDirs instance = null;
    public File rootDirectory = null;
    public File picturesDirectory = null;

}
