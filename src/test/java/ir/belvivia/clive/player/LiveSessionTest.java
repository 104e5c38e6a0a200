/*
 * Drives the app under Robolectric from its live tab and checks how a course session plays,
 * depending on whether the course was bought and when the session starts. Before each test the
 * backend and hub are started and the user is signed in; they are stopped after it. Most tests
 * then buy the algebra course with PlayerTests.buyCourse and open the session row by its title.
 * They then run the main looper until the player has a prepared URL, a text shows or a hub call is
 * recorded. Messages sent through AppHost.hub act as server events, such as the session ending or
 * a notification arriving.
 */
package ir.belvivia.clive.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;
import standin.hub.HubMessages;
import standin.hub.HubServer;

/** A live session from the live tab; its paywall and its countdown. */
@RunWith(RobolectricTestRunner.class)
public class LiveSessionTest {
    /**
     * Phone number signed in before each test; buyCourse also uses it to find the user's last
     * payment and mark it paid.
     */
    private static final String MSISDN = "09120000002";
    /**
     * Title of the live-tab row the tests tap; the join calls asserted below show that it opens
     * session s-algebra-3.
     */
    private static final String ROW = "Algebra and Functions - Inequalities";
    private Activity activity;
    /**
     * Sign-in token from setup, handed to buyCourse so the basket and checkout requests act as
     * this user.
     */
    private String token;

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
        token = AppHost.signIn(MSISDN, true);
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void paidLiveSessionPlaysAndEndsWithTheBanner() throws Exception {
        // Buying before the row is opened lets the player find the session paid on its first
        // check.
        PlayerTests.buyCourse(MSISDN, token, "c-algebra");
        activity = PlayerTests.openLiveSession(ROW);
        // The app joins the hub group of the opened session, so the single argument confirms the
        // right session was opened.
        assertEquals(List.of("s-algebra-3"), PlayerTests.awaitCall("JoinToSessionGroup").flatArgs());
        AppHost.idleUntil(() -> PlayerTests.preparedUrl(activity) != null, 10000);
        assertTrue(PlayerTests.preparedUrl(activity).endsWith("/media/live/s-algebra-3/index.m3u8"));

        // SESSION_ENDED is sent only to the group the app joined above; the text inside it is what
        // the ended banner must show.
        AppHost.hub.sendToGroup(HubServer.LIVE_STREAMING, "s-algebra-3", HubMessages.SESSION_ENDED,
                HubMessages.sessionEnded("The class is over."));
        PlayerTests.awaitText(activity, "The class is over.");
        // Confirming the banner leaves the player and returns to the live tab.
        PlayerTests.tapRow(activity, activity.getString(R.string.button_ok));
        PlayerTests.awaitDestination(activity, R.id.action_live);
    }

    @Test
    public void unpaidLiveSessionShowsThePaywallWhoseBuyOpensTheCourse() throws Exception {
        // No purchase here, so the session is locked behind the paywall.
        activity = PlayerTests.openLiveSession(ROW);
        PlayerTests.awaitText(activity, "Buy this course to watch its sessions.");
        // While the paywall shows, the player is never given a stream URL.
        assertEquals(null, PlayerTests.preparedUrl(activity));
        PlayerTests.tapRow(activity, activity.getString(R.string.button_buy));
        PlayerTests.awaitDestination(activity, R.id.courseDetailFragment);
        // The buy button passes the session's course id to the course detail screen.
        assertEquals("c-algebra", PlayerTests.shown(activity).getArguments().getString("courseId"));
    }

    @Test
    public void sessionNotStartedCountsDownThenPlays() throws Exception {
        PlayerTests.buyCourse(MSISDN, token, "c-algebra");
        // The start is set 90 seconds ahead before opening, so the first URL request finds a
        // session that has not started.
        AppHost.backend.setSessionStart("s-algebra-3", System.currentTimeMillis() + 90_000);
        activity = PlayerTests.openLiveSession(ROW);
        PlayerTests.awaitText(activity, "This class has not started yet.");
        View countdown = PlayerTests.player(activity).getBinding().remainingTimeView;
        assertTrue(countdown.isShown());
        // 90,000 ms left is 1 minute 30 seconds, so the minute ones digit reads 1 and the hour
        // ones digit reads 0.
        assertEquals("1", ((TextView) countdown.findViewById(R.id.text_minute_ones)).getText().toString());
        assertEquals("0", ((TextView) countdown.findViewById(R.id.text_hour_ones)).getText().toString());
        // Only one live-streaming URL request has been made while the countdown runs.
        assertEquals(1, AppHost.backend.requestLog().stream().filter(r -> r.contains("/live-streaming/url")).count());

        // The start is moved into the past, so the request made when the countdown ends gets a
        // playable URL.
        AppHost.backend.setSessionStart("s-algebra-3", System.currentTimeMillis() - 1000);
        // 91 seconds of looper time covers the 90-second countdown plus one, letting it reach zero
        // and trigger the next request.
        ShadowLooper.idleMainLooper(91, TimeUnit.SECONDS);
        AppHost.idleUntil(() -> PlayerTests.preparedUrl(activity) != null, 10000);
        // Two requests in total: the first at opening and one more after the countdown.
        assertEquals(2, AppHost.backend.requestLog().stream().filter(r -> r.contains("/live-streaming/url")).count());
    }

    @Test
    public void finishedLiveSessionShowsTheFinishedOverlay() throws Exception {
        PlayerTests.buyCourse(MSISDN, token, "c-algebra");
        // The runnable runs after the list has shown and before the tap, so the row is still
        // listed while the player sees a start 10,800,000 ms (three hours) in the past.
        activity = PlayerTests.openLiveSession(ROW, () ->
                AppHost.backend.setSessionStart("s-algebra-3", System.currentTimeMillis() - 3 * 3600_000));
        PlayerTests.awaitText(activity, "This class has finished.");
        assertEquals(null, PlayerTests.preparedUrl(activity));
    }

    @Test
    public void liveSessionKnownOnlyByItsIdIsFetchedThenPlays() throws Exception {
        PlayerTests.buyCourse(MSISDN, token, "c-algebra");
        // The app is only launched; the session is reached by its id through a notification, never
        // through a list row.
        activity = AppHost.launch();
        // the app hears the general hub once it has started: repeat the message until it is shown
        int[] tries = {0};
        AppHost.idleUntil(() -> {
            // The message goes out on polls 0, 50, 100 and so on, so one sent before the app is
            // listening is repeated.
            if (tries[0]++ % 50 == 0) {
                // The notification's navigation names the liveCourseSession destination, the
                // session id and the button label Watch that the loop waits for.
                AppHost.hub.sendToAll(HubServer.GENERAL, HubMessages.RECEIVE_NOTIFICATION, HubMessages.notification("Class started",
                        "Inequalities is live now.", "information",
                        HubMessages.navigation("liveCourseSession", "s-algebra-3", null, "Watch")));
            }
            return PlayerTests.textView(PlayerTests.root(activity), "Watch") != null;
        }, 20000);
        // the banner's picture follows the notification
        ((View) PlayerTests.textView(PlayerTests.root(activity), "Watch").getParent()).findViewById(R.id.button_close)
                .performClick();
        AppHost.idleUntil(() -> PlayerTests.preparedUrl(activity) != null, 10000);
        // With only the id known, the app fetches the session itself; the logged path has none
        // where a course id would go.
        assertTrue(AppHost.backend.requestLog().contains("GET /courses/none/sessions/s-algebra-3"));
        assertTrue(PlayerTests.preparedUrl(activity).endsWith("/media/live/s-algebra-3/index.m3u8"));
        assertEquals(List.of("s-algebra-3"), PlayerTests.awaitCall("JoinToSessionGroup").flatArgs());
    }
}
