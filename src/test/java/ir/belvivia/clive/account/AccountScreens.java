package ir.belvivia.clive.account;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import ir.belvivia.clive.Screens;
import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** Shared steps of the account tests: a signed-in user on the live tab, the profile menu. */
final class AccountScreens extends Screens {
    /**
     * The user every account test signs in as; the backend's per-user records, such as the
     * notification token, are looked up by it.
     */
    static final String MSISDN = "09120000027";

    private AccountScreens() {
    }

    /** A registered user signed in before the app starts, on the live tab. */
    static Activity start() throws Exception {
        // Signing in before launch makes the app open on the live tab rather than sign-in; true
        // marks the user registered.
        AppHost.signIn(MSISDN, true);
        Activity activity = AppHost.launch();
        awaitDestination(activity, R.id.action_live);
        return activity;
    }

    /** The profile tab, opened from the bottom bar. */
    static void openProfile(Activity activity) {
        activity.findViewById(R.id.bottom_navigation).findViewById(R.id.action_profile).performClick();
        awaitDestination(activity, R.id.action_profile);
    }

    /** Taps the view {@code id} of the screen shown. */
    static void tap(Activity activity, int id) {
        shown(activity).getView().findViewById(id).performClick();
    }

    /** The toolbar's Up button. */
    static void up(Activity activity) {
        ((AppCompatActivity) activity).onSupportNavigateUp();
        // The idle lets the navigation settle before callers check the destination.
        AppHost.idleFor(300);
    }
}
