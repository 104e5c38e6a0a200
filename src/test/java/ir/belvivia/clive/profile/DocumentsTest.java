/*
 * Tests the profile's documents screen: listing the two document slots, adding a picture from the
 * gallery or the camera, cropping it, uploading it and removing it again. Setup starts the backend
 * and hub, then resets the media store provider and FileProvider's cache through installDevices.
 * It also grants storage permission so the gallery flow does not stop at a prompt. The helpers
 * reach the screen from the profile tab and read rows of its list by position. ProfileScreens
 * supplies the device and cropper answers in the order the app starts those activities: option
 * dialog, then gallery or camera, then cropper.
 */
package ir.belvivia.clive.profile;

import static ir.belvivia.clive.profile.ProfileScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.WhichButton;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    /**
     * Phone number of the registered user whose documents are read back from the backend.
     */
    private static final String MSISDN = "09125550303";

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
        // The media store provider and FileProvider's cache must be reset before the app launches
        // and looks them up.
        installDevices();
        // Only storage is granted, so the camera test still has to answer the camera permission
        // request.
        grant(STORAGE);
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    /**
     * Reaches the documents list from the profile tab; the final idle lets the list load before
     * rows are read.
     */
    private static Activity documentsScreen() throws Exception {
        Activity activity = profileTab(MSISDN);
        click(activity, R.id.button_documents);
        awaitDestination(activity, R.id.documentsListFragment);
        AppHost.idleFor(500);
        return activity;
    }

    /**
     * getChildAt returns the attached child view at that index, which matches the slot position
     * only while all rows from the top are on screen, as with these two slots.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = shown(activity).getView().findViewById(R.id.recycler);
        return list.getChildAt(position);
    }

    /** The user adds the document of a slot from the gallery; it is cropped and kept for sending. */
    private static void addFromGallery(Activity activity, int position) throws Exception {
        // The steps must follow the app's order: the add button opens the option dialog, the
        // gallery answers the pick, and the cropper answers last.
        row(activity, position).findViewById(R.id.button_add).performClick();
        AppHost.idleFor(300);
        pick(string(R.string.option_pick_from_gallery));
        // The photo is 1200x900.
        galleryPicks(activity, photo(1200, 900));
        cropperAnswers(activity);
    }

    /**
     * Both slots listed; a document added from the gallery is cropped, sent and confirmed; the
     * list then shows it with its status and info; removing it asks first, then deletes it.
     */
    @Test
    public void uploadsADocumentThenRemovesIt() throws Exception {
        Activity activity = documentsScreen();
        // An empty slot's row shows only its title.
        assertEquals(List.of(string(R.string.address_identity_document_title)), texts(row(activity, 0)));
        assertEquals(List.of(string(R.string.report_card_document_title)), texts(row(activity, 1)));

        // Send stays disabled until some slot has a picture.
        assertFalse(field(activity, R.id.button_send).isEnabled());
        addFromGallery(activity, 0);
        assertTrue(field(activity, R.id.button_send).isEnabled());
        click(activity, R.id.button_send);
        AppHost.idleFor(1000);
        assertEquals(List.of(string(R.string.title_dialog_success),
                string(R.string.message_dialog_success_upload_document), string(R.string.action_ok)), dialogTexts());
        List<JsonObject> documents = AppHost.backend.documents(MSISDN);
        assertEquals(1, documents.size());
        assertEquals("addressIdentity", documents.get(0).get("type").getAsString());
        String id = documents.get(0).get("id").getAsString();
        // The stored file is 640x480: the 1200x900 pick arrives scaled down with its 4:3 ratio
        // kept.
        assertArrayEquals(new int[]{640, 480}, size(AppHost.backend.documentFile(id)));
        press(WhichButton.POSITIVE);
        // Confirming the success dialog returns to the profile tab.
        awaitDestination(activity, R.id.action_profile);

        click(activity, R.id.button_documents);
        awaitDestination(activity, R.id.documentsListFragment);
        AppHost.idleFor(500);
        // After upload the slot row shows the pending status and the title the server gives the
        // document.
        assertEquals(List.of(string(R.string.status_pending), "Proof of address"), texts(row(activity, 0)));
        // Tapping the title opens a dialog with the document's title and review state.
        row(activity, 0).findViewById(R.id.text_title).performClick();
        AppHost.idleFor(300);
        assertEquals(List.of("Proof of address", "Waiting for review", string(R.string.action_ok)), dialogTexts());
        press(WhichButton.POSITIVE);

        row(activity, 0).findViewById(R.id.button_remove).performClick();
        AppHost.idleFor(300);
        // The confirmation names the document by its title before anything is deleted.
        assertEquals(List.of(string(R.string.title_dialog_ask_to_remove_document),
                string(R.string.message_dialog_ask_to_remove_document, "Proof of address"),
                string(R.string.action_delete), string(R.string.action_cancel)), dialogTexts());
        press(WhichButton.POSITIVE);
        AppHost.idleFor(1000);
        // The delete request uses the id the backend gave the uploaded document.
        assertTrue(AppHost.backend.requestLog().contains("DELETE /students/_self/documents/" + id));
        assertEquals(List.of(), AppHost.backend.documents(MSISDN));
        // The slot is back to showing only its title.
        assertEquals(List.of(string(R.string.address_identity_document_title)), texts(row(activity, 0)));

        // a new pick for the emptied slot is sent from the same screen
        addFromGallery(activity, 0);
        click(activity, R.id.button_send);
        AppHost.idleFor(1000);
        // Sending the new pick makes no delete request for an id of none.
        assertFalse(AppHost.backend.requestLog().contains("DELETE /students/_self/documents/none"));
        assertEquals("addressIdentity", AppHost.backend.documents(MSISDN).get(0).get("type").getAsString());
    }

    /** A document from the camera: the camera permission is asked, and once allowed the camera opens by itself. */
    @Test
    public void cameraOpensOnceItsPermissionIsAllowed() throws Exception {
        Activity activity = documentsScreen();
        // Row 1 is the report card slot.
        row(activity, 1).findViewById(R.id.button_add).performClick();
        AppHost.idleFor(300);
        pick(string(R.string.option_take_photo));
        // Camera permission was not granted in setup, so choosing the camera asks for it first.
        allowRequestedPermission(activity);
        cameraTakes(activity, photo(1000, 800));
        cropperAnswers(activity);
        click(activity, R.id.button_send);
        AppHost.idleFor(1000);

        List<JsonObject> documents = AppHost.backend.documents(MSISDN);
        assertEquals("reportCard", documents.get(0).get("type").getAsString());
        // The 1000x800 photo is stored as 640x512, keeping its 5:4 ratio at a width of 640.
        assertArrayEquals(new int[]{640, 512}, size(AppHost.backend.documentFile(documents.get(0).get("id").getAsString())));
    }

    /** An upload the server refuses: its message is shown the way the list screens show errors; nothing is stored. */
    @Test
    public void failingUploadShowsTheError() throws Exception {
        // The upload limit is lowered to 100 so that the picked photo is refused.
        AppHost.backend.setMaxUploadSize(100);
        Activity activity = documentsScreen();
        addFromGallery(activity, 1);
        click(activity, R.id.button_send);
        AppHost.idleFor(1000);

        // The refusal message shows on the screen itself, and no dialog opens.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("The file is too large."));
        assertEquals(List.of(), dialogTexts());
        // The request was made, but the backend stored nothing for this user.
        assertTrue(AppHost.backend.requestLog().contains("POST /students/_self/documents"));
        assertEquals(List.of(), AppHost.backend.documents(MSISDN));
    }
}
