package ir.belvivia.clive.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import ir.belvivia.clive.Screens;
import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/**
 * What the profile tests share: reaching the screens as the user does, finding what the user sees,
 * and the devices (camera, gallery) and the cropper answering as the system would.
 */
final class ProfileScreens extends Screens {
    /**
     * Only static helpers, never instantiated.
     */
    private ProfileScreens() {
    }

    /** A new user: the app from its start, phone number and code typed, on the sign-up form. */
    static Activity signUpForm(String msisdn) {
        Activity activity = launch();
        awaitDestination(activity, R.id.signInFragment);
        type(activity, R.id.input_phone_number, msisdn);
        click(activity, R.id.button_send_cellphone);
        awaitDestination(activity, R.id.verificationFragment);
        // Typing the code the backend issued is enough to move on. No button is pressed.
        type(activity, R.id.input_otp_code, AppHost.backend.lastOtp(msisdn));
        awaitDestination(activity, R.id.signUpFragment);
        return activity;
    }

    /** A registered user signed in before the start, on the profile tab. */
    static Activity profileTab(String msisdn) throws IOException {
        // Signs in before the launch, so the app starts on the tabs and not on the sign-in screen.
        AppHost.signIn(msisdn, true);
        Activity activity = launch();
        awaitDestination(activity, R.id.action_live);
        activity.findViewById(R.id.action_profile).performClick();
        awaitDestination(activity, R.id.action_profile);
        return activity;
    }

    private static Activity launch() {
        // AppHost.launch throws a checked ClassNotFoundException. Wrapping it spares every caller
        // from declaring it.
        try {
            return AppHost.launch();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static TextView field(Activity activity, int id) {
        return shown(activity).getView().findViewById(id);
    }

    static void type(Activity activity, int id, String text) {
        field(activity, id).setText(text);
        // Lets text watchers and the input checks run.
        AppHost.idleFor(100);
    }

    static void click(Activity activity, int id) {
        shown(activity).getView().findViewById(id).performClick();
        // Gives the click's navigation or request time to run.
        AppHost.idleFor(300);
    }

    /** Taps the row of the dialog on top (an option list) that shows {@code text}. */
    static void pick(String text) {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * In the picker sheet shown under {@code tag}: types {@code query} into its search box, waits for
     * the list to answer and taps the row {@code name}. Returns the rows shown before the tap.
     */
    static List<String> searchAndPick(Activity activity, String tag, String query, String name) {
        // Null when no sheet is shown under that tag, which the assert below reports by name.
        DialogFragment sheet = (DialogFragment) shown(activity).getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is shown", sheet);
        View root = sheet.getDialog().getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.input_search)).setText(query);
        // Long enough for the list to answer the query.
        AppHost.idleFor(1500);
        RecyclerView list = root.findViewById(R.id.recycler);
        List<String> rows = texts(list);
        tapText(list, name);
        return rows;
    }

    // ---- devices

    /** The user already allowed these permissions. */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The user answers the permission dialog the app opened last with "allow". */
    static void allowRequestedPermission(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("a permission was asked", request);
        // Granted first, so any permission check the app makes after the answer finds it allowed.
        grant(request.requestedPermissions);
        // One result for each requested name, all of them granted.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // the system's permission dialog hands its answer to the activity this way
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Called by reflection because dispatchRequestPermissionsResult is not public.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        AppHost.idleFor(300);
    }

    /** A JPEG photo of the given size, as a camera or the gallery holds it. */
    static byte[] photo(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // A gradient, not a flat colour: red grows across, green grows down and blue stays
                // 0x40. At x = width / 2, red is 127.
                image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x40);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Width and height of an image file's bytes. */
    static int[] size(byte[] image) throws IOException {
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(image));
        // Expects bytes that ImageIO can decode. For any other bytes, decoded is null.
        return new int[]{decoded.getWidth(), decoded.getHeight()};
    }

    /** The next activity the app started for a result, past the system's permission dialogs. */
    static ShadowActivity.IntentForResult nextStarted(Activity activity) {
        ShadowActivity.IntentForResult next;
        // Skips the permission requests, which are also recorded as activities started for a
        // result.
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction()));
        return next;
    }

    /** The camera app the app opened takes a photo into the file the app handed it. */
    static void cameraTakes(Activity activity, byte[] photo) throws IOException {
        ShadowActivity.IntentForResult camera = nextStarted(activity);
        assertNotNull("the camera was opened", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the file behind the app's FileProvider address (xml/file_provider_paths: external_files)
        assertEquals("external_files", output.getPathSegments().get(0));
        // Strips "/external_files/" to get the file's place under that folder.
        java.nio.file.Files.write(new File(activity.getExternalFilesDir(null),
                output.getPath().substring("/external_files/".length())).toPath(), photo);
        // The camera hands back no data. The photo is in the file the app named.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppHost.idleFor(300);
    }

    /** The gallery app the app opened hands back a picture of the media store holding {@code photo}. */
    static void galleryPicks(Activity activity, byte[] photo) throws IOException {
        ShadowActivity.IntentForResult gallery = nextStarted(activity);
        assertNotNull("the gallery was opened", gallery);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Written where the app can read it, in the app's external files folder.
        File file = File.createTempFile("IMG_", ".jpg", activity.getExternalFilesDir(null));
        java.nio.file.Files.write(file.toPath(), photo);
        MediaStoreImages.files.add(file.getAbsolutePath());
        // The URI ends in the picture's 1-based position in files. The first pick ends in "/1" and
        // is read as index 0.
        Uri picked = Uri.withAppendedPath(gallery.intent.getData(), String.valueOf(MediaStoreImages.files.size()));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        AppHost.idleFor(300);
    }

    /** The cropper the app started does its work and hands its result back. */
    static void cropperAnswers(Activity activity) {
        ShadowActivity.IntentForResult crop = nextStarted(activity);
        assertNotNull("the cropper was started", crop);
        // The real cropper runs. Its result is read right after create, so only what it sets by
        // then is handed back.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        // The cropper's result code and intent are handed to the app as the cropper's answer.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(),
                shadowOf(cropper).getResultIntent());
        AppHost.idleFor(500);
    }

    /**
     * A fresh device for each test: the system's media store as far as the gallery needs it (the file
     * path, DATA, of each picture), and FileProvider's static cache of storage roots emptied (each
     * test has its own storage folders, the JVM is shared).
     */
    static void installDevices() {
        // The static cache in FileProvider would keep the previous test's folders.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        MediaStoreImages.files.clear();
        // Registered under the media store's authority, so the gallery URIs the app queries reach
        // this class.
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
    }

    public static final class MediaStoreImages extends ContentProvider {
        /**
         * Static, so it is shared by every test, and installDevices empties it before each one.
         */
        static final List<String> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A null projection yields only the DATA column.
            String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            // The last segment must be a number, or parseInt throws. An index out of range yields
            // an empty cursor.
            int index = Integer.parseInt(uri.getLastPathSegment()) - 1;
            if (index >= 0 && index < files.size()) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // Only DATA is filled. Every other asked-for column is null.
                    row[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? files.get(index) : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored. The tests only ever read from this store.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    static final String CAMERA = Manifest.permission.CAMERA;
}
