package ir.belvivia.clive.start;

import static ir.belvivia.clive.Screens.awaitDestination;
import static ir.belvivia.clive.Screens.awaitDialog;
import static ir.belvivia.clive.Screens.destination;
import static ir.belvivia.clive.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import app.clive.ui.SessionStore;
import ir.belvivia.clive.ui.MainActivity;
import ir.belvivia.clive.ui.SplashFragment;
import ir.belvivia.clive.utils.ConfigUtils;
import ir.cllive.android.R;

/** The splash (configuration, update dialog, first screen, error with retry) and a 401 anywhere. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Upper bound in milliseconds for waiting until the splash's retry button is shown.
     */
    private static final long WAIT = 20_000;

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    /**
     * Three version settings run against the same backend. Minimum 56 forces an update, minimum 40
     * with current 60 only offers one, and current 54 shows none.
     */
    @Test
    public void splashChecksTheVersionThenOpensSignInOrTheLiveTab() throws Exception {
        // a newer version is required: the forced dialog; its Cancel closes the app
        AppHost.backend.setCurrentVersion(60);
        AppHost.backend.setMinVersion(56);
        Activity activity = AppHost.launch();
        // the launcher's intent opens MainActivity on the splash, its image shown
        assertTrue(activity instanceof MainActivity);
        assertEquals(R.id.splashFragment, destination(activity));
        assertTrue(shown(activity) instanceof SplashFragment);
        assertTrue(shown(activity).getView().findViewById(R.id.image).isShown());
        Dialog forced = awaitDialog(null);
        assertEquals("New version", text(forced, R.id.md_text_title));
        assertEquals("A new version of the app is available.", text(forced, R.id.md_text_message));
        forced.findViewById(R.id.md_button_negative).performClick();
        // Cancel on the forced dialog finishes the activity without navigating, so the splash
        // remains the destination.
        assertTrue(activity.isFinishing());
        assertEquals(R.id.splashFragment, destination(activity));

        // a newer version is offered: the optional dialog; Update opens the server's link
        AppHost.backend.setMinVersion(40);
        // The optional dialog's Update button should open the backend's update link. A browser is
        // registered for that exact view intent so it resolves, and the started intent can then be
        // compared by action and data.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(AppHost.backend.baseUrl() + "update"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "test.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, browser);
        activity = AppHost.launch();
        awaitDialog(forced).findViewById(R.id.md_button_positive).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(store.getData(), opened.getData());

        // this version is the latest: no dialog, on to sign-in; the configuration is kept
        AppHost.backend.setCurrentVersion(54);
        // The version settings carry over from the previous step, with minimum 40 and current 54.
        awaitDestination(AppHost.launch(), R.id.signInFragment);
        assertTrue(ConfigUtils.INSTANCE.getString2("something_spuk_apco", null).contains("\"supportUrl\":\""
                + AppHost.backend.baseUrl() + "support\""));

        // a registered user signed in before: straight to the live tab
        AppHost.signIn("09120000001", true);
        awaitDestination(AppHost.launch(), R.id.action_live);
    }

    @Test
    public void splashErrorShowsRetryThatSendsTheRequestAgain() throws Exception {
        // The port is read before shutdown so the backend can come back on the same address that
        // the app already uses.
        int port = URI.create(AppHost.backend.baseUrl()).getPort();
        AppHost.backend.shutdown();
        Activity activity = AppHost.launch();
        AppHost.idleFor(2_500);
        View screen = activity.findViewById(R.id.nav_host_fragment);
        View retry = screen.findViewById(R.id.button);
        // Requests fail while the backend is down, and the error state with its retry button
        // appears within WAIT.
        AppHost.idleUntil(retry::isShown, WAIT);
        assertEquals("Retry", ((TextView) retry).getText().toString());
        assertEquals(activity.getString(R.string.message_error_something_went_wrong),
                ((TextView) screen.findViewById(R.id.text_description)).getText().toString());
        assertEquals(R.id.splashFragment, destination(activity));

        // Only after the backend is restarted does the click succeed, so reaching sign-in proves
        // that the retry sent the configuration request again.
        AppHost.backend.start(port);
        retry.performClick();
        awaitDestination(activity, R.id.signInFragment);
        assertTrue(AppHost.backend.requestLog().contains("GET /client-configurations/android"));
    }

    @Test
    public void unauthorizedAnswerLogsOutAndOkRestartsAtTheSplash() throws Exception {
        AppHost.signIn("09120000002", true);
        // The server now rejects the stored session, so the first authorized request on the live
        // tab gets a 401.
        AppHost.backend.endSessions("09120000002");
        Activity activity = AppHost.launch();
        awaitDestination(activity, R.id.action_live);
        Dialog dialog = awaitDialog(null);
        assertEquals(activity.getString(R.string.message_dialog_error_unauthorized), text(dialog, R.id.md_text_message));
        // The dialog cannot be cancelled, and the user and registration flag are already cleared
        // before OK is pressed.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(SessionStore.INSTANCE.getUser());
        assertFalse(SessionStore.INSTANCE.isRegistrationComplete());

        dialog.findViewById(R.id.md_button_positive).performClick();
        Application application = RuntimeEnvironment.getApplication();
        // OK starts the app's launch intent with FLAG_ACTIVITY_CLEAR_TASK. Robolectric only
        // records that intent, so the restarted activity is built from it by hand and must pass
        // through the splash to sign-in.
        Intent restart = shadowOf(application).getNextStartedActivity();
        assertEquals(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName())
                .getComponent(), restart.getComponent());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(R.id.splashFragment, destination(restarted));
        awaitDestination(restarted, R.id.signInFragment);
    }

    /**
     * Reads the text of a dialog view by id, which must be a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
