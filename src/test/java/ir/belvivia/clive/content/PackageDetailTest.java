package ir.belvivia.clive.content;

import static ir.belvivia.clive.content.ContentScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.afollestad.materialdialogs.WhichButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** Package detail and the purchase of a package. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PackageDetailTest {
    private Activity activity;

    @Before
    public void openPackage() throws Exception {
        AppHost.startStandIns();
        activity = start();
        openFromStore(activity, "Science pack", R.id.packageDetailFragment);
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void packageListsItsCoursesAndACourseOpens() {
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).contains("Science pack"));
        String rows = rows(activity).toString();
        assertTrue(rows, rows.contains("Physics: Motion and Forces"));
        assertTrue(rows, rows.contains("Biology: The Cell"));

        // A course row inside the package opens the course detail with that course's id.
        tapRow(activity, "Chemistry: Stoichiometry");
        awaitDestination(activity, R.id.courseDetailFragment);
        assertEquals("c-chemistry", shown(activity).getArguments().getString("courseId"));
    }

    @Test
    public void purchaseAddsThePackageAndCompletePurchaseOpensTheBasket() {
        // The success dialog names the package that was added.
        activity.findViewById(R.id.button_purchase).performClick();
        awaitDialog(null);
        assertTrue(dialogTexts().toString(), dialogTexts().contains(activity.getString(
                R.string.message_dialog_success_package_added_to_basket, "Science pack")));

        // The negative button of the success dialog is the one that goes to the basket.
        press(WhichButton.NEGATIVE);
        awaitDestination(activity, R.id.action_basket);
        // The basket loads on its own, so the test waits for rows that contain the package.
        AppHost.idleUntil(() -> rowCount(activity) > 0 && rows(activity).toString().contains("Science pack"), 10_000);
    }
}
