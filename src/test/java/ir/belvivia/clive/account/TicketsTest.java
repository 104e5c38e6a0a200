/*
 * Tests a signed-in user's tickets list and new-ticket form. Tickets are seeded through
 * AppHost.api with the user's token before launch, and openTickets then reaches the list through
 * the live tab and the profile menu. The list is checked for newest-first order, for five tickets
 * per page plus a load-more row, and for a second page fetched on scrolling. The form is checked
 * for a successful send that puts the ticket at the top, and for missing or too-short input that
 * shows a required-fields error and posts nothing.
 */
package ir.belvivia.clive.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.WhichButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** The tickets list and a new ticket. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    /**
     * The department values sent when seeding, picked by index i % 5.
     */
    private static final String[] DEPARTMENTS = {"financial", "content", "management", "support", "technical"};

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void ticketsAreListedWithDepartmentAndStatusPageByPage() throws Exception {
        String token = AppHost.signIn(AccountScreens.MSISDN, true);
        for (int i = 1; i <= 7; i++) {
            // Ticket i gets DEPARTMENTS[i % 5]. Ticket 7 gets index 2 (management) and ticket 1
            // gets index 1 (content), which the assertions expect as the labels Management and
            // Content.
            postTicket(token, "Question " + i, DEPARTMENTS[i % 5], "About lesson " + i);
        }
        Activity activity = openTickets();
        RecyclerView list = AccountScreens.find(AccountScreens.shown(activity).getView(), RecyclerView.class);
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() > 0, 10000);
        // the newest first, five a page, then the load-more row
        assertEquals(6, list.getAdapter().getItemCount());
        List<String> first = AccountScreens.texts(list.getChildAt(0));
        // The row's texts are used as the failure message, so a mismatch shows what the row held.
        assertTrue(first.toString(), first.containsAll(List.of("Question 7", "Management", "Pending", "About lesson 7")));

        // A scroll far beyond any content height reaches the end of the list and triggers the next
        // page.
        list.scrollBy(0, 100000);
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 7, 10000);
        assertTrue(AppHost.backend.requestLog().stream().anyMatch(r -> r.startsWith("GET /tickets?")));
        // Position 6 is the last of seven rows; scrolling there lays out the oldest ticket before
        // its texts are read.
        list.scrollToPosition(6);
        AppHost.idleFor(200);
        assertTrue(texts(list).containsAll(List.of("Question 1", "Content")));
    }

    @Test
    public void newTicketIsSentAndShownFirst() throws Exception {
        AppHost.signIn(AccountScreens.MSISDN, true);
        Activity activity = openTickets();
        // no tickets yet: the empty message offers a new one
        AppHost.idleUntil(() -> AccountScreens.texts(AccountScreens.shown(activity).getView())
                .contains(activity.getString(R.string.title_empty_ticket)), 10000);
        AccountScreens.tap(activity, R.id.button);
        AccountScreens.awaitDestination(activity, R.id.addTicketFragment);

        // Picks department index 4 from the drop-down, which the list later shows as Technical.
        fill(activity, 4, "Help", "The video does not play");
        AccountScreens.tap(activity, R.id.button);
        AppHost.idleUntil(() -> AccountScreens.dialog() != null, 10000);
        assertEquals(List.of(activity.getString(R.string.title_dialog_success),
                activity.getString(R.string.message_dialog_success_add_ticket), "OK"), AccountScreens.dialogTexts());
        AccountScreens.press(WhichButton.POSITIVE);
        AccountScreens.awaitDestination(activity, R.id.ticketsListFragment);

        RecyclerView list = AccountScreens.find(AccountScreens.shown(activity).getView(), RecyclerView.class);
        AppHost.idleFor(200);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AccountScreens.texts(list.getChildAt(0)).containsAll(
                List.of("Help", "Technical", "Pending", "The video does not play")));
        assertTrue(AppHost.backend.requestLog().contains("POST /tickets"));
    }

    @Test
    public void tooShortOrMissingFieldsShowTheRequiredFieldsError() throws Exception {
        AppHost.signIn(AccountScreens.MSISDN, true);
        Activity activity = openTickets();
        AppHost.idleUntil(() -> AccountScreens.shown(activity).getView().findViewById(R.id.button).isShown(), 10000);
        AccountScreens.tap(activity, R.id.button);
        AccountScreens.awaitDestination(activity, R.id.addTicketFragment);

        // Each row gives the department index as text (null leaves it unpicked), then the title
        // and the message. Each row breaks one requirement, so the error must come from that
        // requirement alone.
        String[][] attempts = {
                {null, "Help", "The video does not play"}, // no department
                {"4", "Hel", "The video does not play"},  // title of 3
                {"4", "Help", "Vide"}};                   // message of 4
        for (String[] attempt : attempts) {
            // Nothing is cleared between attempts: fill overwrites the title and message, and a
            // null department skips the picker.
            fill(activity, attempt[0] == null ? -1 : Integer.parseInt(attempt[0]), attempt[1], attempt[2]);
            AccountScreens.tap(activity, R.id.button);
            AppHost.idleUntil(() -> AccountScreens.dialog() != null, 5000);
            assertTrue(AccountScreens.dialogTexts().contains(
                    activity.getString(R.string.message_error_add_ticket_required_fields)));
            // Dismisses the error so that the next attempt's dialog is the one checked.
            AccountScreens.press(WhichButton.POSITIVE);
            AppHost.idleFor(200);
        }
        assertEquals(R.id.addTicketFragment, AccountScreens.destination(activity));
        assertFalse(AppHost.backend.requestLog().contains("POST /tickets"));
    }

    /**
     * Does not sign in; callers sign in first so that the app starts on the live tab.
     */
    private static Activity openTickets() throws Exception {
        Activity activity = AppHost.launch();
        AccountScreens.awaitDestination(activity, R.id.action_live);
        AccountScreens.openProfile(activity);
        AccountScreens.tap(activity, R.id.button_tickets);
        AccountScreens.awaitDestination(activity, R.id.ticketsListFragment);
        return activity;
    }

    /** Picks the department at {@code department} (none if negative) and types the title and message. */
    private static void fill(Activity activity, int department, String title, String message) {
        View form = AccountScreens.shown(activity).getView();
        if (department >= 0) {
            AutoCompleteTextView departments = form.findViewById(R.id.input_department);
            // The drop-down is shown and given time to lay out before a selection is set and
            // completed into the field.
            departments.showDropDown();
            AppHost.idleFor(100);
            departments.setListSelection(department);
            departments.performCompletion();
            // Confirms that the completion wrote the adapter's item at that index into the field.
            assertEquals(departments.getAdapter().getItem(department), departments.getText().toString());
        }
        ((EditText) form.findViewById(R.id.input_ticket_title)).setText(title);
        ((EditText) form.findViewById(R.id.input_ticket_message)).setText(message);
    }

    /**
     * Collects the texts of only the rows currently laid out as children, not of every adapter
     * item.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(AccountScreens.texts(list.getChildAt(i)));
        }
        return texts;
    }

    /**
     * Builds the JSON by plain concatenation, so the values must contain no quotes or backslashes.
     */
    private static void postTicket(String token, String title, String department, String body) throws IOException {
        AppHost.api("POST", "tickets", "{\"title\":\"" + title + "\",\"department\":\"" + department
                + "\",\"body\":\"" + body + "\"}", token);
    }
}
