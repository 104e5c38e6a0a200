package ir.belvivia.clive.content;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ir.belvivia.clive.Screens;
import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** What the content tests share: a signed-in start on the live tab, and finding what the user sees. */
final class ContentScreens extends Screens {
    /**
     * The content tests' own user, separate from the account tests' one.
     */
    static final String MSISDN = "09121234567";
    /**
     * Set by signIn; every request below sends it, so signIn must run before them.
     */
    static String token;

    private ContentScreens() {
    }

    /** A registered user signed in before the app starts. */
    static void signIn() throws IOException {
        token = AppHost.signIn(MSISDN, true);
    }

    /** The app launched and settled on its start tab, the live-class schedule. */
    static Activity launch() throws Exception {
        Activity activity = AppHost.launch();
        // Waits for the schedule's rows as well as the tab, so tests start on a loaded list; an
        // empty schedule would never meet this condition.
        AppHost.idleUntil(() -> destination(activity) == R.id.action_live && list(activity) != null
                && list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() > 0, 30_000);
        return activity;
    }

    static Activity start() throws Exception {
        signIn();
        return launch();
    }

    /** The user's own request: the item put in the basket (the stand-in's POST /basket/items). */
    static void putInBasket(String id, String type) throws IOException {
        AppHost.api("POST", "basket/items", "{\"id\":\"" + id + "\",\"type\":\"" + type + "\"}", token);
    }

    /** The item bought: put in the basket, checked out, and the payment marked paid by the gateway. */
    static void buy(String id, String type) throws IOException {
        putInBasket(id, type);
        AppHost.api("POST", "basket/checkout", "{}", token);
        // Payment is marked paid on the backend directly, so no gateway screen is driven.
        AppHost.backend.markPaid(AppHost.backend.lastPaymentId(MSISDN));
    }

    static RecyclerView list(Activity activity) {
        Fragment fragment = shown(activity);
        // Null while no fragment or view is shown, so it can be polled during navigation.
        return fragment == null || fragment.getView() == null ? null
                : findShown(fragment.getView(), RecyclerView.class);
    }

    static int rowCount(Activity activity) {
        RecyclerView list = list(activity);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static List<String> screenTexts(Activity activity) {
        return texts(shown(activity).getView());
    }

    /** The texts of each row of the shown list, scrolling through it. */
    static List<List<String>> rows(Activity activity) {
        RecyclerView list = list(activity);
        List<List<String>> rows = new ArrayList<>();
        // Each row is scrolled into view in turn, so a list longer than the screen is read whole;
        // the list is left scrolled to its end.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(list, i)));
        }
        return rows;
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.idleFor(100);
        // Only laid-out positions have a view holder; the scroll and the idle before this get the
        // row at position bound.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not laid out");
        }
        return holder.itemView;
    }

    /** The first row of the shown list showing {@code text}, tapped. */
    static void tapRow(Activity activity, String text) {
        tapText(rowShowing(activity, text), text);
    }

    /** Scrolls the shown list to its end, as the user does. */
    static void scrollToEnd(Activity activity) {
        RecyclerView list = list(activity);
        // An empty list gives position -1; the 500 ms idle lets the smooth scroll reach its
        // target.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idleFor(500);
    }

    /** From the store tab, the course or package row showing {@code title} opened as the user does. */
    static void openFromStore(Activity activity, String title, int detail) {
        tab(activity, R.id.action_vitrin);
        // The tab must be shown and its rows loaded before a row can be searched.
        AppHost.idleUntil(() -> destination(activity) == R.id.action_vitrin && rowCount(activity) > 0, 10_000);
        tapRow(activity, title);
        awaitDestination(activity, detail);
        // Detail screens load their own list; waiting for rows keeps callers from reading an empty
        // screen.
        AppHost.idleUntil(() -> rowCount(activity) > 0, 10_000);
    }

    /** The row of the shown list showing {@code text}. */
    static View rowShowing(Activity activity, String text) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Rows are scanned from the top, so the first match wins.
            if (texts(row).contains(text)) {
                return row;
            }
        }
        // The failure lists every row's texts to show what the list held.
        throw new AssertionError("no row shows " + text + ": " + rows(activity));
    }

    /** Taps the Up arrow of the shown screen's own toolbar. */
    static void up(Activity activity) {
        // The shown screen's own toolbar, not the activity's, unlike AccountScreens.up.
        androidx.appcompat.widget.Toolbar toolbar = shown(activity).getView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The Up arrow is the toolbar's ImageButton described like the navigation icon; other
            // image buttons are skipped.
            if (child instanceof android.widget.ImageButton
                    && toolbar.getNavigationContentDescription().equals(child.getContentDescription())) {
                child.performClick();
                AppHost.idleFor(300);
                return;
            }
        }
        throw new AssertionError("no Up arrow");
    }

    /** Taps a bottom navigation tab as the user does. */
    static void tab(Activity activity, int itemId) {
        activity.findViewById(itemId).performClick();
        AppHost.idleFor(300);
    }

    /** The text of the basket badge on the toolbar, or null while it is hidden. */
    static String basketBadge(Activity activity) {
        View badge = activity.findViewById(R.id.menu_badge_count);
        // Null both when there is no badge and when it is hidden.
        return badge == null || !badge.isShown() ? null : ((TextView) badge).getText().toString();
    }

    /** The message view's texts on the shown screen (empty and error states). */
    static List<String> message(Activity activity) {
        View view = findShown(shown(activity).getView(), dev.elsazo.android.widget.MessageView.class);
        // Empty when the screen has no shown message view.
        return view == null ? new ArrayList<>() : texts(view);
    }

    static void tapMessageButton(Activity activity) {
        findShown(shown(activity).getView(), dev.elsazo.android.widget.MessageView.class).findViewById(R.id.button)
                .performClick();
        AppHost.idleFor(300);
    }

    /**
     * The filter sheet opened from the screen's search button, filled in (null: left as it is; a grade
     * or field is picked from its drop-down by its label) and applied.
     */
    static void filter(Activity activity, String text, String grade, String field) {
        // Passed to awaitDialog so it can tell the sheet from a dialog already on screen.
        MaterialDialog before = dialog();
        shown(activity).getView().findViewById(R.id.action_search).performClick();
        MaterialDialog sheet = awaitDialog(before);
        if (text != null) {
            ((TextView) sheet.findViewById(R.id.input_search)).setText(text);
        }
        pick(sheet.findViewById(R.id.input_grade), grade);
        pick(sheet.findViewById(R.id.input_field), field);
        press(WhichButton.POSITIVE);
    }

    private static void pick(android.widget.AutoCompleteTextView input, String label) {
        if (label == null) {
            return;
        }
        android.widget.ListAdapter adapter = input.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Options are matched by the string form of the adapter's items.
            if (label.equals(String.valueOf(adapter.getItem(i)))) {
                // false sets the label without filtering, so the drop-down does not open again.
                input.setText(label, false);
                // Setting the text alone selects nothing; the item-click listener records the
                // pick. It gets a null parent and i as both position and row id.
                input.getOnItemClickListener().onItemClick(null, input, i, i);
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }
}
