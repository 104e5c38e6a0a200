/*
 * Checks that, for a signed-in user on the live tab, clicking the plus button opens the player.
 * The player must join the hub's TV channel group clive-plus and be prepared with that channel's
 * HLS playlist. The backend and hub are started before the test and stopped after it.
 */
package ir.belvivia.clive.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** The plus button plays the TV channel. */
@RunWith(RobolectricTestRunner.class)
public class TvChannelTest {

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void plusButtonPlaysTheTvChannel() throws Exception {
        // Signing in before launch lets the app open straight onto the live tab.
        AppHost.signIn("09120000001", true);
        Activity activity = AppHost.launch();
        PlayerTests.awaitDestination(activity, R.id.action_live);
        activity.findViewById(R.id.button_clive_plus).performClick();
        PlayerTests.awaitDestination(activity, R.id.playerDetailFragment);
        // The channel id clive-plus is the only argument of the join call.
        assertEquals(List.of("clive-plus"), PlayerTests.awaitCall("JoinToTvChannelGroup").flatArgs());
        AppHost.idleUntil(() -> PlayerTests.preparedUrl(activity) != null, 10000);
        assertTrue(PlayerTests.preparedUrl(activity).endsWith("/media/tv/clive-plus/index.m3u8"));
    }
}
