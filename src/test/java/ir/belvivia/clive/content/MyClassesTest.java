/*
 * Robolectric tests of the "my classes" tab. A signed-in user with one bought course sees that
 * course and can open it. A guest gets an empty message whose button leads to the store.
 */
package ir.belvivia.clive.content;

import static ir.belvivia.clive.content.ContentScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** My classes, the user's paid courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyClassesTest {

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void paidCourseIsListedAndOpens() throws Exception {
        signIn();
        // Only the chemistry course is bought, so it is the only one that should be listed.
        buy("c-chemistry", "course");
        Activity activity = launch();
        tab(activity, R.id.action_my_classes);
        // Both conditions are needed: the tab must be showing and it must have loaded rows.
        AppHost.idleUntil(() -> destination(activity) == R.id.action_my_classes && rowCount(activity) > 0, 10_000);
        String rows = rows(activity).toString();
        assertTrue(rows, rows.contains("Chemistry: Stoichiometry"));
        // A course that is not bought stays out of the list.
        assertFalse(rows, rows.contains("Algebra and Functions"));

        tapRow(activity, "Chemistry: Stoichiometry");
        awaitDestination(activity, R.id.courseDetailFragment);
        // The detail screen receives the tapped course's id as its courseId argument.
        assertEquals("c-chemistry", shown(activity).getArguments().getString("courseId"));
    }

    @Test
    public void noClassesShowTheMessageWhoseButtonGoesToTheStore() throws Exception {
        // A guest with no courses.
        Activity activity = start();
        tab(activity, R.id.action_my_classes);
        // The test waits for the empty title because the list loads asynchronously.
        AppHost.idleUntil(() -> message(activity).contains(activity.getString(R.string.title_empty_my_classes)), 10_000);
        assertEquals(0, rowCount(activity));
        assertTrue(message(activity).toString(), message(activity).contains(activity.getString(R.string.button_buy_from_clive)));

        // The message's button switches to the store tab.
        tapMessageButton(activity);
        awaitDestination(activity, R.id.action_vitrin);
    }
}
