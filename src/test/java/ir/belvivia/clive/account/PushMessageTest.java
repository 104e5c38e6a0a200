/*
 * Checks push messaging under Robolectric. A data message with a title, text, navigation JSON and
 * expiration becomes a system notification on the Content channel unless it has expired. A tap is
 * simulated by building MainActivity from the notification's content intent, which should open the
 * course named by the navigation's referenceId. The token tests count POST
 * /devices/notification-token entries in the request log: one on reaching the live tab, another
 * after a new token, and none for a user signed in with the false flag.
 */
package ir.belvivia.clive.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.ui.MainActivity;
import ir.belvivia.clive.utils.FcmUtils;
import ir.cllive.android.R;

/** Push messages become notifications; the device token reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Compared with whole request-log entries, which the tests read as the method followed by the
     * path.
     */
    private static final String TOKEN_POST = "POST /devices/notification-token";

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensItsCourse() throws Exception {
        Activity activity = AccountScreens.start();
        FirebaseMessaging.deliverMessage(activity, message("2099-01-01T00:00:00"));

        List<Notification> shown = notifications().getAllNotifications();
        // Exactly one notification, so the extras and the tap below belong to this message.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New course", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Physics is out", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Content", notification.getChannelId());

        // the tap opens the app's splash with the course as its argument, then the course
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        Activity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        AccountScreens.awaitDestination(opened, R.id.courseDetailFragment);
        assertEquals("c-physics", AccountScreens.shown(opened).getArguments().getString("courseId"));
    }

    @Test
    public void expiredPushMessageIsDropped() {
        // Uses only the application context with no activity launched; a long-past expiration must
        // leave no notification.
        FirebaseMessaging.deliverMessage(RuntimeEnvironment.getApplication(), message("2001-01-01T00:00:00"));
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void tokenIsRegisteredOnTheLiveTabAndOnANewToken() throws Exception {
        AccountScreens.start();
        String token = FirebaseInstanceId.getInstance().getToken();
        AppHost.idleUntil(() -> token.equals(AppHost.backend.notificationToken(AccountScreens.MSISDN)), 10000);
        // After sign-in the device is subscribed to the General and Content topics, and the app's
        // own flags for both read as enabled.
        assertEquals(Set.of("General", "Content"), FirebaseMessaging.getInstance().getSubscribedTopics());
        assertTrue(FcmUtils.INSTANCE.isTopicEnabled(FcmUtils.Topic.GeneralTopic.INSTANCE));
        assertTrue(FcmUtils.INSTANCE.isTopicEnabled(FcmUtils.Topic.ContentTopic.INSTANCE));

        FirebaseMessaging.deliverNewToken(RuntimeEnvironment.getApplication());
        // Two token posts: the first from reaching the live tab, the second from the new token
        // delivered just above.
        AppHost.idleUntil(() -> AppHost.backend.requestLog().stream().filter(TOKEN_POST::equals).count() == 2, 10000);
    }

    @Test
    public void newTokenOfAnUnregisteredUserIsNotSent() throws Exception {
        // Signs in with false where start passes true, and the app is never launched.
        AppHost.signIn(AccountScreens.MSISDN, false);
        FirebaseMessaging.deliverNewToken(RuntimeEnvironment.getApplication());
        // A fixed one-second wait gives any token post time to happen before the test checks that
        // there was none.
        AppHost.idleFor(1000);
        assertTrue(AppHost.backend.requestLog().stream().noneMatch(TOKEN_POST::equals));
    }

    /**
     * Only the expiration differs between tests: a far-future value is kept, and a past one is
     * dropped.
     */
    private static Map<String, String> message(String expiration) {
        return Map.of("title", "New course", "message", "Physics is out",
                "navigation", "{\"referenceId\":\"c-physics\",\"navigationType\":\"course\"}",
                "expiration_date", expiration);
    }

    private static ShadowNotificationManager notifications() {
        return Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
