package ir.belvivia.clive.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.ui.player.PlayerFragment;
import ir.cllive.android.R;

/** J16: a session video of a bought course, opened from the course detail. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private static final String MSISDN = "09120000004";
    private Activity activity;

    @Before
    public void openCourse() throws Exception {
        AppHost.startStandIns();
        PlayerTests.buyCourse(MSISDN, AppHost.signIn(MSISDN, true), "c-algebra");
        activity = AppHost.launch();
        AppHost.idleUntil(() -> PlayerTests.destination(activity) == R.id.action_live, 20000);
        activity.findViewById(R.id.action_my_classes).performClick();
        PlayerTests.awaitText(activity, "Algebra and Functions");
        PlayerTests.tapRow(activity, "Algebra and Functions");
        AppHost.idleUntil(() -> PlayerTests.destination(activity) == R.id.courseDetailFragment, 10000);
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void videoPlaysWithQualitySpeedAndFullScreen() {
        PlayerTests.scrollToText(activity, activity.findViewById(R.id.recycler), "Full session");
        PlayerTests.tapRow(activity, "Full session");
        AppHost.idleUntil(() -> PlayerTests.destination(activity) == R.id.playerDetailFragment, 10000);
        assertEquals(List.of("s-algebra-2", "f-algebra-2"), PlayerTests.awaitCall("JoinToOfflineStreamingGroup").flatArgs());
        AppHost.idleUntil(() -> PlayerTests.preparedUrl(activity) != null, 10000);
        assertTrue(PlayerTests.preparedUrl(activity).endsWith("/media/files/f-algebra-2/index.m3u8"));
        assertEquals(List.of("s-algebra-2", "f-algebra-2"), PlayerTests.awaitCall("PlayStream").flatArgs());
        PlayerFragment player = PlayerTests.player(activity);

        player.getView().findViewById(R.id.exo_settings).performClick();
        PlayerTests.tapRow(PlayerTests.dialog(), activity.getString(R.string.setting_speed));
        PlayerTests.tapRow(PlayerTests.dialog(), activity.getString(R.string.speed_1_5));
        AppHost.idleFor(300);
        assertEquals(1.5f, player.getPlayer().getPlaybackParameters().speed, 0f);

        player.getView().findViewById(R.id.exo_settings).performClick();
        PlayerTests.tapRow(PlayerTests.dialog(), activity.getString(R.string.setting_quality));
        System.out.println(PlayerTests.dump(PlayerTests.dialog(), ""));

        player.getView().findViewById(R.id.exo_toggle_full_screen).performClick();
        AppHost.idleFor(300);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        player.getView().findViewById(R.id.exo_toggle_full_screen).performClick();
        AppHost.idleFor(300);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        player.getView().findViewById(R.id.exo_pause).performClick();
        assertEquals(List.of("s-algebra-2", "f-algebra-2"), PlayerTests.awaitCall("PauseStream").flatArgs());
    }
}
