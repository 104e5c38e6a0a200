package ir.belvivia.clive;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** What the tests read on screen and do there as the user does: the shown screen, its texts, taps, dialogs. */
public class Screens {
    /**
     * Wall-clock milliseconds for each wait.
     */
    private static final long WAIT = 20_000;

    protected Screens() {
    }

    /** The fragment the nav host shows. */
    public static Fragment shown(Activity activity) {
        // This throws NullPointerException if the activity has no nav_host_fragment.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static int destination(Activity activity) {
        return AppHost.navController(activity).getCurrentDestination().getId();
    }

    /** Runs the app until it is at destination {@code id}, then lets the screen settle. */
    public static void awaitDestination(Activity activity, int id) {
        try {
            AppHost.idleUntil(() -> destination(activity) == id, WAIT);
        } catch (AssertionError e) {
            // The message names both the expected destination and the actual one.
            throw new AssertionError("not at " + activity.getResources().getResourceEntryName(id) + " but at "
                    + activity.getResources().getResourceEntryName(destination(activity)), e);
        }
        // 300 ms of looper time for the new screen to settle.
        AppHost.idleFor(300);
    }

    /** The texts of the shown text views under {@code view}, in layout order. */
    public static List<String> texts(View view) {
        // Empty when the view itself is not shown; drawnTexts checks only the visibility flags.
        return view.isShown() ? drawnTexts(view) : new ArrayList<>();
    }

    /** The texts of the visible text views under {@code view}, also when it is drawn outside the window. */
    public static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // INVISIBLE and GONE subtrees are skipped whole.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first view of {@code type} under {@code view}, shown or not, or null. */
    public static <V extends View> V find(View view, Class<V> type) {
        // Depth-first, each parent before its children; the view itself can match.
        return type.cast(first(view, type::isInstance));
    }

    /** The first shown view of {@code type} under {@code view}, or null. */
    public static <V extends View> V findShown(View view, Class<V> type) {
        return type.cast(first(view, v -> type.isInstance(v) && v.isShown()));
    }

    /** The first shown text view under {@code view} whose text is {@code text}, or null. */
    public static TextView textView(View view, CharSequence text) {
        // The whole text must match as plain characters, so spans and styling are ignored.
        return (TextView) first(view, v -> v instanceof TextView && v.isShown()
                && text.toString().contentEquals(((TextView) v).getText()));
    }

    private static View first(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as the user does: the nearest view around it (up to {@code root}) that handles taps gets it. */
    public static void tapText(View root, CharSequence text) {
        View view = textView(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // If nothing up to root handles taps, root itself gets performClick.
        while (view != root && !(view.isClickable() && view.hasOnClickListeners())) {
            view = (View) view.getParent();
        }
        view.performClick();
        // 500 ms of looper time for the tap's effects.
        AppHost.idleFor(500);
    }

    /** The dialog on screen, or null. */
    public static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts. An older dialog still showing gives null if the latest is
        // not a showing MaterialDialog.
        return dialog instanceof MaterialDialog && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    /** Runs the app until a dialog other than {@code previous} is on screen, and returns it. */
    public static MaterialDialog awaitDialog(Dialog previous) {
        // Compared by identity, so the same dialog object shown again does not count.
        AppHost.idleUntil(() -> dialog() != null && dialog() != previous, WAIT);
        return dialog();
    }

    /** The texts of the dialog on top, or an empty list when none is showing. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unlike dialog(), this reads any showing Dialog, not only a MaterialDialog.
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Presses a button of the dialog on screen. */
    public static void press(WhichButton which) {
        MaterialDialog dialog = dialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shown");
        }
        DialogActionExtKt.getActionButton(dialog, which).performClick();
        // 300 ms of looper time for the button's effects.
        AppHost.idleFor(300);
    }

    public static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
