package ir.belvivia.clive.login;

import static ir.belvivia.clive.Screens.awaitDestination;
import static ir.belvivia.clive.Screens.destination;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.clive.ui.SessionStore;
import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** Phone number -> OTP, OTP -> signed in, too many devices, leaving as a guest. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Timeout in milliseconds for waits that depend on backend replies.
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

    @Test
    public void phoneNumberAsksForAnOtpAndOpensVerification() throws Exception {
        Activity activity = signInScreen();
        EditText phone = view(activity, R.id.input_phone_number);
        View send = view(activity, R.id.button_send_cellphone);
        // The send button stays disabled for an empty or partial number and is enabled only once
        // the 11-digit number is entered.
        assertFalse(send.isEnabled());
        phone.setText("0912345");
        // Gives the text watcher time to update the button.
        AppHost.idleFor(100);
        assertFalse(send.isEnabled());
        phone.setText("09121110001");
        AppHost.idleFor(100);
        assertTrue(send.isEnabled());

        // Submitting from the keyboard's done action works the same as tapping send.
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        awaitDestination(activity, R.id.verificationFragment);
        assertNotNull(AppHost.backend.lastOtp("09121110001"));
        // The countdown starts at one minute; the pattern allows "01:00" or any second of 00:50 to
        // 00:59 that may have passed.
        assertTrue(this.<TextView>view(activity, R.id.text_time).getText().toString().matches("01:00|00:5\\d"));
        // Resend stays disabled while the countdown runs.
        assertFalse(view(activity, R.id.button_resend_code).isEnabled());
    }

    @Test
    public void otpSignsInToTheLiveTabOrToSignUp() throws Exception {
        // a new number: the profile is still to be filled in
        Activity activity = verificationScreen("09121110002");
        this.<EditText>view(activity, R.id.input_otp_code).setText(AppHost.backend.lastOtp("09121110002"));
        awaitDestination(activity, R.id.signUpFragment);
        // The user's flag marks the profile as still to be filled in.
        assertEquals("incompleteRegistration", SessionStore.INSTANCE.getUser().flag);

        // a registered user signing in on this device again
        SessionStore.INSTANCE.logout();
        AppHost.signIn("09121110003", true);
        SessionStore.INSTANCE.logout();
        activity = verificationScreen("09121110003");
        this.<EditText>view(activity, R.id.input_otp_code).setText(AppHost.backend.lastOtp("09121110003"));
        awaitDestination(activity, R.id.action_live);
        assertTrue(SessionStore.INSTANCE.isRegistrationComplete());
    }

    @Test
    public void wrongOtpShowsTheServersMessageAndResendGivesANewCode() throws Exception {
        Activity activity = verificationScreen("09121110004");
        String otp = AppHost.backend.lastOtp("09121110004");
        EditText code = view(activity, R.id.input_otp_code);
        // The entered code always differs in its first digit from the real one, e.g. 15432 gets
        // 10000 → no, it gets 20000, and any other code gets 10000.
        code.setText(otp.charAt(0) == '1' ? "20000" : "10000");
        TextInputLayout layout = view(activity, R.id.input_otp_code_layout);
        // The error is set once the server answers, so the test waits for it.
        AppHost.idleUntil(() -> layout.getError() != null, WAIT);
        assertEquals("The code is not correct.", layout.getError().toString());
        assertEquals(R.id.verificationFragment, destination(activity));

        // Advancing the main looper past 60 seconds lets the countdown run out, which enables
        // resend.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        View resend = view(activity, R.id.button_resend_code);
        assertTrue(resend.isEnabled());
        resend.performClick();
        // A second OTP POST shows that resend reached the server.
        AppHost.idleUntil(() -> AppHost.backend.requestLog().stream()
                .filter("POST /authentication/otp"::equals).count() == 2, WAIT);
        // Lets the new code settle before it is read with lastOtp and entered.
        AppHost.idleFor(500);
        this.<EditText>view(activity, R.id.input_otp_code).setText(AppHost.backend.lastOtp("09121110004"));
        awaitDestination(activity, R.id.signUpFragment);
    }

    @Test
    public void tooManyDevicesClosesTheComputedNumberOfSessionsThenGoesOn() throws Exception {
        // Two other devices are signed in with the maximum set to one, so both must be chosen
        // before sending is allowed.
        Activity activity = sessionsListScreen("09121110005", 2);
        RecyclerView list = view(activity, R.id.recycler);
        View send = view(activity, R.id.button_send_sessions);
        assertEquals(2, list.getChildCount());
        // Device rows carry the names given in sessionsListScreen, "Phone 1" and "Phone 2".
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.text_device_name)).getText().toString()
                .contains("Phone 2"));
        assertFalse(send.isEnabled());
        // One selection is not enough; the button becomes enabled only after the second.
        list.getChildAt(0).performClick();
        AppHost.idleFor(200);
        assertFalse(send.isEnabled());
        list.getChildAt(1).performClick();
        AppHost.idleFor(200);
        assertTrue(send.isEnabled());

        send.performClick();
        awaitDestination(activity, R.id.action_live);
        // Closing the sessions is followed by a revive of the access token, and sign-in then
        // completes.
        assertTrue(AppHost.backend.requestLog().contains("POST /authentication/access-token/revive"));
        assertTrue(SessionStore.INSTANCE.isRegistrationComplete());
    }

    @Test
    public void cancelOnTheSignInScreensLeavesAsAGuest() throws Exception {
        Activity activity = sessionsListScreen("09121110006", 1);
        // Cancelling finishes the activity and leaves registration incomplete, i.e. the user stays
        // a guest.
        view(activity, R.id.button_cancel).performClick();
        AppHost.idleFor(200);
        assertTrue(activity.isFinishing());
        assertFalse(SessionStore.INSTANCE.isRegistrationComplete());
    }

    // ---- the steps before each job

    private static Activity signInScreen() throws Exception {
        // Each helper begins by launching from the sign-in screen.
        Activity activity = AppHost.launch();
        awaitDestination(activity, R.id.signInFragment);
        return activity;
    }

    private Activity verificationScreen(String msisdn) throws Exception {
        // Typing the number and clicking send leads to the verification screen.
        Activity activity = signInScreen();
        this.<EditText>view(activity, R.id.input_phone_number).setText(msisdn);
        view(activity, R.id.button_send_cellphone).performClick();
        awaitDestination(activity, R.id.verificationFragment);
        return activity;
    }

    /**
     * A registered user, signed in on {@code otherDevices} other phones, one past the server's
     * maximum, signs in on this one.
     */
    private Activity sessionsListScreen(String msisdn, int otherDevices) throws Exception {
        // The seeded sign-in, endSessions and logout come before the loop, so the sessions the
        // loop opens are the ones the list shows.
        AppHost.signIn(msisdn, true);
        AppHost.backend.endSessions(msisdn);
        SessionStore.INSTANCE.logout();
        for (int i = 1; i <= otherDevices; i++) {
            AppHost.signInElsewhere(msisdn, "Phone " + i);
        }
        // The maximum is set before the OTP is entered, so the check made at sign-in uses it.
        AppHost.backend.setMaxActiveSession(1);
        Activity activity = verificationScreen(msisdn);
        String otp = AppHost.backend.lastOtp(msisdn);
        this.<EditText>view(activity, R.id.input_otp_code).setText(otp);
        awaitDestination(activity, R.id.sessionsListFragment);
        // Gives the session list time to fill before callers count its children.
        AppHost.idleFor(500);
        return activity;
    }

    /** A view of the screen shown (the navigation host's fragment). */
    @SuppressWarnings("unchecked")
    private <V extends View> V view(Activity activity, int id) {
        // The lookup is limited to the navigation host, so only views of the current screen match;
        // assertNotNull fails the test at once if the id is absent.
        V view = (V) activity.findViewById(R.id.nav_host_fragment).findViewById(id);
        assertNotNull(view);
        return view;
    }
}
