package ir.belvivia.clive.player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import ir.belvivia.clive.Screens;
import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.ui.player.PlayerDetailFragment;
import ir.belvivia.clive.ui.player.PlayerFragment;
import ir.cllive.android.R;
import standin.hub.HubCall;

/** Setup and screen reading shared by the player tests. */
final class PlayerTests extends Screens {
    private PlayerTests() {
    }

    /** The user buys the course: basket, checkout, and the gateway takes the money. */
    static void buyCourse(String msisdn, String token, String courseId) throws IOException {
        // Checkout creates the payment that lastPaymentId reads, so these three steps must run in
        // this order.
        AppHost.api("POST", "basket/items", "{\"id\":\"" + courseId + "\",\"type\":\"course\"}", token);
        AppHost.api("POST", "basket/checkout", "{}", token);
        AppHost.backend.markPaid(AppHost.backend.lastPaymentId(msisdn));
    }

    /** Launches the app and taps the live tab's row of the session with this title. */
    static Activity openLiveSession(String rowTitle) throws Exception {
        return openLiveSession(rowTitle, () -> { });
    }

    /** As above, with something happening in the world after the list showed and before the tap. */
    static Activity openLiveSession(String rowTitle, Runnable beforeTap) throws Exception {
        Activity activity = AppHost.launch();
        // Waits both for the live tab and for the row itself, because the list fills after the tab
        // shows. The 20 s allows for the first launch.
        AppHost.idleUntil(() -> destination(activity) == R.id.action_live
                && textView(root(activity), rowTitle) != null, 20000);
        // Runs after the list has shown, so what it changes is seen only by the screens the tap
        // opens.
        beforeTap.run();
        tapRow(activity, rowTitle);
        awaitDestination(activity, R.id.playerDetailFragment);
        return activity;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Runs the app until a view shows this text. */
    static TextView awaitText(Activity activity, CharSequence text) {
        try {
            AppHost.idleUntil(() -> textView(root(activity), text) != null, 10000);
        } catch (AssertionError e) {
            // The view tree goes to the output before the failure, so the log shows what was on
            // screen instead.
            System.out.println(dump(root(activity), ""));
            throw new AssertionError("no view shows " + text, e);
        }
        return textView(root(activity), text);
    }

    /** The first call of a hub method, running the app until it comes. */
    static HubCall awaitCall(String method) {
        AppHost.idleUntil(() -> !AppHost.hub.calls(method).isEmpty(), 10000);
        // Always the first call, even when the method was called more than once.
        return AppHost.hub.calls(method).get(0);
    }

    /** Scrolls the list down, as a user does, until a view shows this text. */
    static TextView scrollToText(Activity activity, RecyclerView list, CharSequence text) {
        // At most 30 half-screen scrolls. If the text still isn't shown, awaitText fails and dumps
        // the tree.
        for (int i = 0; i < 30 && textView(list, text) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            AppHost.idleFor(100);
        }
        return awaitText(activity, text);
    }

    static PlayerFragment player(Activity activity) {
        Fragment shown = shown(activity);
        // Null on any other screen. preparedUrl relies on this, so it can be polled before the
        // player screen opens.
        if (!(shown instanceof PlayerDetailFragment)) return null;
        return (PlayerFragment) shown.getChildFragmentManager().findFragmentById(R.id.player);
    }

    /** The URL the player was prepared with, or null. */
    static String preparedUrl(Activity activity) {
        PlayerFragment player = player(activity);
        // Null until the fragment exists and has created its player.
        MediaItem item = player == null || player.getPlayer() == null ? null : player.getPlayer().getCurrentMediaItem();
        return item == null ? null : item.playbackProperties.uri.toString();
    }

    /** The view tree under v, one view a line, for a failure's output. */
    static String dump(View v, String indent) {
        StringBuilder out = new StringBuilder(indent).append(v.getClass().getSimpleName())
                .append(v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "")
                .append(v.isShown() ? " shown" : " hidden")
                .append(v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "").append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(dump(((ViewGroup) v).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    /** The texts of the first list under root, in order. */
    static List<String> listTexts(View root) {
        return texts(find(root, RecyclerView.class));
    }

    /** The radio button of the choice showing this text. */
    static CompoundButton choice(View root, CharSequence text) {
        // The radio button must sit beside the text, under the same parent.
        ViewGroup row = (ViewGroup) textView(root, text).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CompoundButton) return (CompoundButton) row.getChildAt(i);
        }
        throw new AssertionError("no choice shows " + text);
    }

    /** The latest dialog's window, once it has shown. */
    static View dialogView() {
        // Idles first so that a dialog opened by the last tap is the latest one.
        AppHost.idleFor(300);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the row (the nearest view that handles taps) showing this text. */
    static void tapRow(Activity activity, CharSequence text) {
        tapText(root(activity), text);
    }
}
