/*
 * Robolectric tests of the store tab. @Before opens the tab and waits for the first page of rows.
 * The tests then check the listing and detail navigation, the promotion slider, paging on scroll,
 * filtering with its search chip and clear icon, and the empty message.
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

import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** The store (vitrin) tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreTest {
    private Activity activity;

    @Before
    public void openStore() throws Exception {
        AppHost.startStandIns();
        activity = start();
        tab(activity, R.id.action_vitrin);
        // Waits for both the tab to be showing and rows to be present, since both arrive
        // asynchronously.
        AppHost.idleUntil(() -> destination(activity) == R.id.action_vitrin && rowCount(activity) > 0, 10_000);
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    private String all() {
        return rows(activity).toString();
    }

    @Test
    public void storeListsPackagesAndCoursesAndOpensTheirDetail() {
        String shown = all();
        assertTrue(shown, shown.contains("Final exam maths pack"));
        assertTrue(shown, shown.contains("Science pack"));
        assertTrue(shown, shown.contains("Algebra and Functions"));
        assertTrue(shown, shown.contains("Sara Rahimi"));
        // The list is built from the bundles request.
        assertTrue(AppHost.backend.requestLog().contains("GET /bundles"));

        tapRow(activity, "Physics: Motion and Forces");
        awaitDestination(activity, R.id.courseDetailFragment);
        // The tapped course's id reaches the detail screen as its courseId argument.
        assertEquals("c-physics", shown(activity).getArguments().getString("courseId"));

        // Up returns to the store, so the package row can be tapped from the same list.
        up(activity);
        awaitDestination(activity, R.id.action_vitrin);
        tapRow(activity, "Science pack");
        awaitDestination(activity, R.id.packageDetailFragment);
        // Packages use a packageId argument, not courseId.
        assertEquals("p-science", shown(activity).getArguments().getString("packageId"));
    }

    @Test
    public void promotionFollowsItsNavigation() {
        android.view.View slider = activity.findViewById(R.id.row_slider_list);
        assertTrue(slider != null && slider.isShown());
        androidx.recyclerview.widget.RecyclerView promotions = (androidx.recyclerview.widget.RecyclerView) slider;
        // There are three promotions in the slider.
        assertEquals(3, promotions.getAdapter().getItemCount());
        // the slider row spans the whole grid
        androidx.recyclerview.widget.GridLayoutManager grid =
                (androidx.recyclerview.widget.GridLayoutManager) list(activity).getLayoutManager();
        // The first position's span size equals the span count, so the slider takes a full row of
        // the grid.
        assertEquals(grid.getSpanCount(), grid.getSpanSizeLookup().getSpanSize(0));
        // The first promotion leads to the algebra course detail.
        promotions.findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitDestination(activity, R.id.courseDetailFragment);
        assertEquals("c-algebra", shown(activity).getArguments().getString("courseId"));
    }

    @Test
    public void moreCoursesLoadAsTheListScrolls() {
        // Page 2 must not be requested before the scroll.
        assertFalse(AppHost.backend.requestLog().contains("GET /courses?page=2"));
        int firstPage = rowCount(activity);
        scrollToEnd(activity);
        // The test waits on a course that is only on a later page, then checks that the request
        // was for page 2.
        AppHost.idleUntil(() -> all().contains("Geometry Basics"), 10_000);
        assertTrue(AppHost.backend.requestLog().toString(), AppHost.backend.requestLog().contains("GET /courses?page=2"));
        assertTrue(rowCount(activity) > firstPage);
    }

    @Test
    public void filterNarrowsTheListAndClearFilterRestoresIt() {
        // The query and the grade are combined into a single bundles request.
        filter(activity, "physics", "Tenth grade", null);
        AppHost.idleUntil(() -> !all().contains("Algebra and Functions"), 10_000);
        List<String> log = AppHost.backend.requestLog();
        assertTrue(log.toString(), log.contains("GET /bundles?query=physics&grade=tenth"));
        assertTrue(all().contains("Physics: Motion and Forces"));
        // While a filter is active, a search-info field shows the query.
        android.view.View searchInfo = activity.findViewById(R.id.view_search_info);
        assertTrue(searchInfo.isShown());
        assertTrue(texts(searchInfo).toString(), texts(searchInfo).toString().contains("physics"));

        com.google.android.material.textfield.TextInputLayout layout =
                (com.google.android.material.textfield.TextInputLayout) searchInfo;
        // The field's end icon clears the filter, which brings back the full list and hides the
        // field.
        layout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        AppHost.idleUntil(() -> all().contains("Algebra and Functions"), 10_000);
        assertFalse(searchInfo.isShown());
    }

    @Test
    public void filterWithNoMatchShowsTheEmptyMessage() {
        // A query that matches nothing shows both the empty-store and empty-search texts with no
        // rows.
        filter(activity, "no such course", null, null);
        AppHost.idleUntil(() -> message(activity).contains(activity.getString(R.string.message_empty_vitrin)), 10_000);
        assertTrue(message(activity).contains(activity.getString(R.string.title_empty_search)));
        assertEquals(0, rowCount(activity));
    }
}
