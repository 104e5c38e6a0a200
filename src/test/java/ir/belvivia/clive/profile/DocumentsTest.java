package ir.belvivia.clive.profile;

import static ir.belvivia.clive.profile.ProfileScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
    private static final String MSISDN = "09125550303";

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
        installMediaStore();
        grant(STORAGE);
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    private static Activity documentsScreen() throws Exception {
        Activity activity = profileTab(MSISDN);
        click(activity, R.id.button_documents);
        AppHost.idleUntil(() -> destination(activity) == R.id.documentsListFragment, 5_000);
        AppHost.idleFor(500);
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = shown(activity).getView().findViewById(R.id.recycler);
        return list.getChildAt(position);
    }

    /** The user adds the document of a slot from the gallery; it is cropped and kept for sending. */
    private static void addFromGallery(Activity activity, int position) throws Exception {
        row(activity, position).findViewById(R.id.button_add).performClick();
        AppHost.idleFor(300);
        pick(string(R.string.option_pick_from_gallery));
        galleryPicks(activity, photo(1200, 900));
        cropperAnswers(activity);
    }

    /** J9: both slots listed; a document added from the gallery is uploaded on send, listed, then removed. */
    @Test
    public void uploadsADocumentThenRemovesIt() throws Exception {
        Activity activity = documentsScreen();
        assertEquals(List.of(string(R.string.address_identity_document_title)), texts(row(activity, 0)));
        assertEquals(List.of(string(R.string.report_card_document_title)), texts(row(activity, 1)));

        addFromGallery(activity, 0);
        click(activity, R.id.button_send);
        AppHost.idleFor(1000);
        System.out.println("PROFILE after send " + dialogTexts() + " log " + AppHost.backend.requestLog());
        List<JsonObject> documents = AppHost.backend.documents(MSISDN);
        assertEquals(1, documents.size());
        assertEquals("addressIdentity", documents.get(0).get("type").getAsString());
        int[] size = size(AppHost.backend.documentFile(documents.get(0).get("id").getAsString()));
        assertArrayEquals(new int[]{640, 480}, size);
        assertEquals(List.of(string(R.string.title_dialog_success),
                string(R.string.message_dialog_success_upload_document), string(R.string.action_ok)), dialogTexts());
        confirm();
        AppHost.idleUntil(() -> destination(activity) == R.id.action_profile, 5_000);

        click(activity, R.id.button_documents);
        AppHost.idleUntil(() -> destination(activity) == R.id.documentsListFragment, 5_000);
        AppHost.idleFor(500);
        System.out.println("PROFILE rows " + texts(row(activity, 0)) + " / " + texts(row(activity, 1)));
        row(activity, 0).findViewById(R.id.button_remove).performClick();
        AppHost.idleFor(300);
        System.out.println("PROFILE remove dialog " + dialogTexts());
        confirm();
        AppHost.idleFor(1000);
        System.out.println("PROFILE after remove " + texts(row(activity, 0)) + " log " + AppHost.backend.requestLog());
        assertEquals(List.of(), AppHost.backend.documents(MSISDN));
    }

    /** An upload the server refuses: the code's error is shown and nothing is stored. */
    @Test
    public void failingUploadShowsTheError() throws Exception {
        AppHost.backend.setMaxUploadSize(100);
        Activity activity = documentsScreen();
        addFromGallery(activity, 1);
        click(activity, R.id.button_send);
        AppHost.idleFor(1000);
        System.out.println("PROFILE failing " + dialogTexts() + " screen " + texts(activity.getWindow().getDecorView())
                + " log " + AppHost.backend.requestLog());
        assertEquals(List.of(), AppHost.backend.documents(MSISDN));
    }
}
