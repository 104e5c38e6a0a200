package ir.belvivia.clive.player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.ui.player.PlayerDetailFragment;
import ir.belvivia.clive.ui.player.PlayerFragment;
import ir.cllive.android.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.hub.HubCall;

/** Setup and screen reading shared by the player tests. */
final class PlayerTests {
    private PlayerTests() {
    }

    /** The user buys the course: basket, checkout, and the gateway takes the money. */
    static void buyCourse(String msisdn, String token, String courseId) throws IOException {
        post("basket/items", "{\"id\":\"" + courseId + "\",\"type\":\"course\"}", token);
        post("basket/checkout", "{}", token);
        AppHost.backend.markPaid(AppHost.backend.lastPaymentId(msisdn));
    }

    private static void post(String path, String json, String token) throws IOException {
        Request request = new Request.Builder().url(AppHost.backend.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .header("authorization", "bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException(path + ": HTTP " + response.code());
        }
    }

    /** Launches the app and taps the live tab's row of the session with this title. */
    static Activity openLiveSession(String rowTitle) throws Exception {
        return openLiveSession(rowTitle, () -> { });
    }

    /** As above, with something happening in the world after the list showed and before the tap. */
    static Activity openLiveSession(String rowTitle, Runnable beforeTap) throws Exception {
        Activity activity = AppHost.launch();
        AppHost.idleUntil(() -> destination(activity) == R.id.action_live && text(root(activity), rowTitle) != null, 20000);
        beforeTap.run();
        tapRow(activity, rowTitle);
        AppHost.idleUntil(() -> destination(activity) == R.id.playerDetailFragment, 10000);
        return activity;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Runs the app until a view shows this text. */
    static TextView awaitText(Activity activity, CharSequence text) {
        try {
            AppHost.idleUntil(() -> text(root(activity), text) != null, 10000);
        } catch (AssertionError e) {
            System.out.println(dump(root(activity), ""));
            throw new AssertionError("no view shows " + text, e);
        }
        return text(root(activity), text);
    }

    /** The first call of a hub method, running the app until it comes. */
    static HubCall awaitCall(String method) {
        AppHost.idleUntil(() -> !AppHost.hub.calls(method).isEmpty(), 10000);
        return AppHost.hub.calls(method).get(0);
    }

    /** Scrolls the list down, as a user does, until a view shows this text. */
    static TextView scrollToText(Activity activity, RecyclerView list, CharSequence text) {
        for (int i = 0; i < 30 && text(list, text) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            AppHost.idleFor(100);
        }
        return awaitText(activity, text);
    }

    static int destination(Activity activity) {
        return AppHost.navController(activity).getCurrentDestination().getId();
    }

    static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static PlayerFragment player(Activity activity) {
        Fragment shown = shown(activity);
        if (!(shown instanceof PlayerDetailFragment)) return null;
        return (PlayerFragment) shown.getChildFragmentManager().findFragmentById(R.id.player);
    }

    /** The URL the player was prepared with, or null. */
    static String preparedUrl(Activity activity) {
        PlayerFragment player = player(activity);
        MediaItem item = player == null || player.getPlayer() == null ? null : player.getPlayer().getCurrentMediaItem();
        return item == null ? null : item.playbackProperties.uri.toString();
    }

    /** The shown text view with this text, or null. */
    static TextView text(View root, CharSequence text) {
        if (root instanceof TextView && root.isShown() && text.toString().contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
        List<String> texts = new ArrayList<>();
        collect(list(root), texts);
        return texts;
    }

    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && !(view instanceof CompoundButton) && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The radio button of the choice showing this text. */
    static CompoundButton choice(View root, CharSequence text) {
        ViewGroup row = (ViewGroup) text(root, text).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CompoundButton) return (CompoundButton) row.getChildAt(i);
        }
        throw new AssertionError("no choice shows " + text);
    }

    /** The latest dialog's window, once it has shown. */
    static View dialog() {
        AppHost.idleFor(300);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the row (the nearest clickable view) showing this text. */
    static void tapRow(Activity activity, CharSequence text) {
        tapRow(root(activity), text);
    }

    static void tapRow(View root, CharSequence text) {
        View view = text(root, text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view == null) throw new AssertionError("no clickable row shows " + text);
        view.performClick();
    }
}
