package ir.belvivia.clive.content;

import static ir.belvivia.clive.content.ContentScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** The live-class schedule, the start tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveScheduleTest {
    private Activity activity;

    @Before
    public void openSchedule() throws Exception {
        AppHost.startStandIns();
        // a class live now, so today has a session whatever the hour
        AppHost.backend.setSessionStart("s-algebra-3", System.currentTimeMillis());
        // The session start is set before start(), so the first load of the schedule already
        // contains it.
        activity = start();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    /** The sticky header drawn above each row (the texts of the header the list's decoration draws). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> headers() {
        // The list is read again on each call, so headers reflect the adapter after any reload.
        RecyclerView list = list(activity);
        // The raw cast is needed to call the header methods without knowing the header holder
        // type.
        StickyHeaderAdapter adapter = (StickyHeaderAdapter) list.getAdapter();
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A header id of -1 means the row has no header; null keeps the list's index aligned
            // with the row's position.
            if (adapter.getHeaderId(i) == -1) {
                headers.add(null);
                continue;
            }
            // A new header holder is created and bound for each row, rather than reading views the
            // decoration has already drawn.
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(list);
            adapter.onBindHeaderViewHolder(holder, i);
            // Gives the bind time to settle before its texts are read.
            AppHost.idleFor(50);
            headers.add(String.join(" ", drawnTexts(holder.itemView)));
        }
        return headers;
    }

    private String all() {
        return rows(activity).toString();
    }

    @Test
    public void sessionsAreGroupedUnderDayHeadersAndASessionOpensThePlayer() {
        List<List<String>> rows = rows(activity);
        List<String> headers = headers();
        assertTrue(rows.get(0).toString(), rows.get(0).contains("Algebra and Functions - Inequalities"));
        assertTrue(headers.get(0), headers.get(0).contains("Today"));
        assertTrue(headers.toString(), headers.stream().anyMatch(h -> h != null && h.contains("Tomorrow")));
        // one header per day: once the header changes, the earlier day's header does not come back
        List<String> seen = new ArrayList<>();
        // Example: [Today, Today, null, Tomorrow] adds Today, skips the repeat and the null, then
        // adds Tomorrow; a later Today would fail because it is already in seen.
        for (String header : headers) {
            if (header != null && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(header))) {
                assertFalse(headers.toString(), seen.contains(header));
                seen.add(header);
            }
        }
        // There must be at least three distinct days, more than just today and tomorrow.
        assertTrue(headers.toString(), seen.size() >= 3);

        // A session row opens the player detail.
        tapRow(activity, "Physics: Motion and Forces - Newton's laws");
        awaitDestination(activity, R.id.playerDetailFragment);
    }

    @Test
    public void moreDaysLoadAsTheListScrolls() {
        // Page 2 must not be requested before the scroll, or the later check would prove nothing.
        assertFalse(AppHost.backend.requestLog().contains("GET /online-courses?page=2"));
        int firstPage = rowCount(activity);
        scrollToEnd(activity);
        // The wait needs both the page-2 request and more rows, because the request can land
        // before the list grows.
        AppHost.idleUntil(() -> AppHost.backend.requestLog().contains("GET /online-courses?page=2")
                && rowCount(activity) > firstPage, 10_000);
        // This session is expected only on a later page.
        assertTrue(all(), all().contains("Physics: Motion and Forces - Friction"));
    }

    @Test
    public void filterNarrowsTheScheduleAndANoMatchShowsTheEmptyMessage() {
        // The arguments are query, grade and a third filter left unset; only the grade is applied
        // here.
        filter(activity, null, "Ninth grade", null);
        AppHost.idleUntil(() -> AppHost.backend.requestLog().contains("GET /online-courses?grade=ninth"), 10_000);
        // The request showing up does not mean the list has updated, so the test waits for an
        // unfiltered row to drop out.
        AppHost.idleUntil(() -> !all().contains("Algebra and Functions - Inequalities"), 10_000);
        assertTrue(all(), all().contains("Literature and Composition - Essay structure"));

        // A query that matches nothing gives zero rows and the empty-schedule message.
        filter(activity, "no such class", null, null);
        AppHost.idleUntil(() -> message(activity).contains(activity.getString(R.string.message_empty_online_classes)),
                10_000);
        assertEquals(0, rowCount(activity));
    }
}
