/*
 * Shows notifications pushed over the general hub as an in-app banner and checks where the banner
 * leads. Each test signs in, waits on the live tab with a hub connection, then calls receive to
 * send a JSON notification until the banner is visible. Tapping the banner's close button then
 * carries out the notification's navigation: to a package detail screen, to a TV channel player
 * that joins its hub group, or to a browser intent for an external URL.
 */
package ir.belvivia.clive.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.widget.InAppMessageView;
import ir.cllive.android.R;
import standin.hub.HubServer;

/** Notifications over the general hub show a banner that follows its navigation. */
@RunWith(RobolectricTestRunner.class)
public class InAppNotificationTest {
    /**
     * Set again before each test; the shown fragment and any started intents are read from it.
     */
    private Activity activity;

    @Before
    public void startApp() throws Exception {
        AppHost.startStandIns();
        activity = AccountScreens.start();
        // Waits up to ten seconds for the app's general hub connection, so that later sends have a
        // client to reach.
        AppHost.hub.awaitConnection(HubServer.GENERAL, 10000);
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void hubNotificationShowsABannerThatOpensItsPackage() {
        View banner = receive("{\"title\":\"Hello\",\"description\":\"A new package\",\"type\":\"greeting\","
                + "\"navigationConfiguration\":{\"referenceId\":\"p-science\",\"navigationType\":\"package\","
                + "\"navigationButton\":{\"title\":\"See\"}}}");
        // The banner's texts in order: title, description, then the navigation button's title.
        assertEquals(List.of("Hello", "A new package", "See"), AccountScreens.texts(banner));
        // In these tests the close button is what triggers the navigation; the package screen is
        // expected next.
        banner.findViewById(R.id.button_close).performClick();
        AccountScreens.awaitDestination(activity, R.id.packageDetailFragment);
        assertEquals("p-science", AccountScreens.shown(activity).getArguments().getString("packageId"));
    }

    @Test
    public void tvChannelNotificationPlaysTheChannel() {
        View banner = receive("{\"title\":\"On air\",\"navigationConfiguration\":"
                + "{\"referenceId\":\"clive-plus\",\"navigationType\":\"tvChannel\"}}");
        banner.findViewById(R.id.button_close).performClick();
        AccountScreens.awaitDestination(activity, R.id.playerDetailFragment);
        // The player joins the channel's hub group, with referenceId as its only argument;
        // awaitCall waits up to ten seconds for it.
        assertEquals(List.of("clive-plus"), AppHost.hub.awaitCall("JoinToTvChannelGroup", 10000).flatArgs());
    }

    @Test
    public void externalUrlNotificationOpensTheBrowser() {
        // a browser on the device
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        // Registers an activity that accepts default-category https VIEW intents, so the browser
        // intent has a handler on the test device.
        Shadows.shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        Shadows.shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);

        View banner = receive("{\"title\":\"Read more\",\"navigationConfiguration\":"
                + "{\"navigationType\":\"externalUrl\",\"resourceUrl\":\"https://news.example/item\"}}");
        banner.findViewById(R.id.button_close).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://news.example/item"), opened.getData());
    }

    /** Sends the notification over the general hub until the app's banner shows it. */
    private View receive(String notification) {
        // The banner is looked up before anything is sent; isShown turns true once a notification
        // reaches it.
        InAppMessageView banner = AccountScreens.find(activity.getWindow().getDecorView(), InAppMessageView.class);
        // the app listens once its hub has started: repeat the message until it is heard
        int[] tries = {0};
        AppHost.idleUntil(() -> {
            // Sends on the first poll and on every fiftieth after it (polls 0, 50, 100, ...), not
            // on every idle step.
            if (tries[0]++ % 50 == 0) {
                AppHost.hub.sendToAll(HubServer.GENERAL, "ReceiveNotification", JsonParser.parseString(notification));
            }
            return banner.isShown();
        }, 10000);
        // Fails here if ten seconds pass without the banner showing.
        assertTrue(banner.isShown());
        return banner;
    }
}
