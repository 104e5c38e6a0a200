package ir.belvivia.clive.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** Shared steps of the account tests: a signed-in user on the live tab, the profile menu, dialogs. */
final class AccountScreens {
    static final String MSISDN = "09120000027";

    private AccountScreens() {
    }

    /** A registered user signed in before the app starts, on the live tab. */
    static Activity start() throws Exception {
        AppHost.signIn(MSISDN, true);
        Activity activity = AppHost.launch();
        AppHost.idleUntil(() -> destination(activity) == R.id.action_live, 20000);
        return activity;
    }

    /** The profile tab, opened from the bottom bar. */
    static void openProfile(Activity activity) {
        activity.findViewById(R.id.bottom_navigation).findViewById(R.id.action_profile).performClick();
        AppHost.idleUntil(() -> destination(activity) == R.id.action_profile, 10000);
    }

    /** Taps the view {@code id} of the screen shown. */
    static void tap(Activity activity, int id) {
        shown(activity).getView().findViewById(id).performClick();
    }

    /** The toolbar's Up button. */
    static void up(Activity activity) {
        ((AppCompatActivity) activity).onSupportNavigateUp();
        AppHost.idleFor(300);
    }

    static int destination(Activity activity) {
        return AppHost.navController(activity).getCurrentDestination().getId();
    }

    static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts of the shown views under {@code view}. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first view of {@code type} under {@code view}, or null. */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog on screen, or null. */
    static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    static List<String> dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    static void tapPositive() {
        DialogActionExtKt.getActionButton(dialog(), WhichButton.POSITIVE).performClick();
    }
}
