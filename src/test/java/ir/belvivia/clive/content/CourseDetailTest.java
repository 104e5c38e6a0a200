package ir.belvivia.clive.content;

import static ir.belvivia.clive.content.ContentScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** Course detail, its locked rows and the purchase of a course. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseDetailTest {

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    /**
     * A row counts as locked only if it has a row_lock view and that view is shown; a row without
     * the view reads as unlocked.
     */
    private static boolean locked(Activity activity, String row) {
        android.view.View lock = rowShowing(activity, row).findViewById(R.id.row_lock);
        return lock != null && lock.isShown();
    }

    @Test
    public void courseShowsItsDetailAndSessionsAndAFreeNoteOpensTheViewer() throws Exception {
        // No sign-in before start(), so the course is viewed as not bought.
        Activity activity = start();
        openFromStore(activity, "Algebra and Functions", R.id.courseDetailFragment);
        String header = screenTexts(activity).toString();
        assertTrue(header, header.contains("Algebra and Functions"));
        assertTrue(header, header.contains("Sara Rahimi"));
        // The price is checked as it is displayed, with thousands separators and the currency
        // name.
        assertTrue(header, header.contains("1,080,000 Toman"));
        assertTrue(activity.findViewById(R.id.button_purchase).isShown());
        String rows = rows(activity).toString();
        assertTrue(rows, rows.contains("Functions, equations and inequalities for the final exams."));
        // The description reaches the rows as readable text with no HTML tags left in it.
        assertFalse(rows, rows.contains("<p>"));
        assertTrue(rows, rows.contains("Quadratic equations"));
        assertTrue(rows, rows.contains("Linear functions, summary"));
        assertTrue(rows, rows.contains("Part 2"));
        // For a course that is not bought, the free part is open and the full session is locked.
        assertFalse(locked(activity, "Part 1"));
        assertTrue(locked(activity, "Full session"));

        // A free note row opens the PDF viewer, not the player.
        tapRow(activity, "Linear functions, summary");
        awaitDestination(activity, R.id.pdfViewerFragment);
    }

    @Test
    public void lockedRowOffersTheCourseAndAddsItToTheBasket() throws Exception {
        Activity activity = start();
        // The basket badge is checked as absent first, so the final "1" can only come from this
        // test's add.
        assertEquals(null, basketBadge(activity));
        openFromStore(activity, "Algebra and Functions", R.id.courseDetailFragment);

        tapRow(activity, "Quadratics, worked problems");
        // The lock dialog appears while navigation stays on the course detail.
        MaterialDialog locked = awaitDialog(null);
        assertEquals(R.id.courseDetailFragment, destination(activity));
        assertTrue(dialogTexts().toString(), dialogTexts()
                .contains(activity.getString(R.string.message_dialog_error_session_note_is_lock)));
        press(WhichButton.POSITIVE);
        // awaitDialog is handed the lock dialog this time, so the wait is for the dialog that
        // follows it.
        awaitDialog(locked);
        // Pressing the positive button is what sends the add-to-basket request.
        assertTrue(AppHost.backend.requestLog().contains("POST /basket/items"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains(activity.getString(
                R.string.message_dialog_success_course_added_to_basket, "Algebra and Functions")));

        press(WhichButton.POSITIVE);
        // Navigating up returns to the store tab, where the badge now counts one item.
        up(activity);
        awaitDestination(activity, R.id.action_vitrin);
        assertEquals("1", basketBadge(activity));
    }

    @Test
    public void purchaseOfACourseAlreadyInTheBasketShowsTheServersMessage() throws Exception {
        signIn();
        // The course is already in the basket before launch, so the purchase request gets the
        // server's refusal.
        putInBasket("c-biology", "course");
        Activity activity = launch();
        openFromStore(activity, "Biology: The Cell", R.id.courseDetailFragment);

        activity.findViewById(R.id.button_purchase).performClick();
        awaitDialog(null);
        // The dialog shows the server's own wording, not a local string.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("This item is already in your basket."));
    }

    @Test
    public void boughtCourseUnlocksItsVideos() throws Exception {
        signIn();
        // After the purchase is recorded, the screen hides the purchase button and unlocks the
        // full session.
        buy("c-algebra", "course");
        Activity activity = launch();
        openFromStore(activity, "Algebra and Functions", R.id.courseDetailFragment);
        assertFalse(activity.findViewById(R.id.button_purchase).isShown());
        assertFalse(locked(activity, "Full session"));

        // A bought video row opens the player instead of the lock dialog.
        tapRow(activity, "Full session");
        awaitDestination(activity, R.id.playerDetailFragment);
    }
}
