/*
 * Tests playback of a recorded session video from a bought course, along with the settings dialog
 * for speed and quality and the full-screen toggle. Setup registers an H.264 decoder with
 * Robolectric's codec list so the player has video tracks it can select. It then starts the
 * backend and hub, buys the algebra course and walks from the live tab through My classes to the
 * course detail. The test opens the Full session row and checks the hub calls the player sends for
 * join, play and pause. It also checks the player's state after each settings choice.
 */
package ir.belvivia.clive.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.ui.player.PlayerFragment;
import ir.cllive.android.R;

/** A session video of a bought course, opened from the course detail. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * Phone number used both to sign in and to find the payment that buyCourse marks paid.
     */
    private static final String MSISDN = "09120000004";
    private Activity activity;

    @Before
    public void openCourse() throws Exception {
        // the device decodes H.264 up to 1080p (the recordings are H.264 in 360p and 720p)
        MediaCodecInfo.CodecProfileLevel baseline = new MediaCodecInfo.CodecProfileLevel();
        // Profile and level the decoder reports; MediaCodecUtil reads them when judging whether a
        // stream's format can be decoded.
        baseline.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
        baseline.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        // The decoder advertises a 1920x1080 H.264 format and the flexible YUV420 color format.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{baseline})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        // MediaCodecUtil caches decoder lookups, so clearing the cache makes the decoder just
        // added visible even if an earlier test in this JVM already queried it.
        MediaCodecUtil.clearDecoderInfoCache();
        AppHost.startStandIns();
        // The token returned by signIn goes straight to buyCourse, so the course is paid before
        // the app starts.
        PlayerTests.buyCourse(MSISDN, AppHost.signIn(MSISDN, true), "c-algebra");
        activity = AppHost.launch();
        PlayerTests.awaitDestination(activity, R.id.action_live);
        // My classes lists the bought course, whose row leads to the course detail.
        activity.findViewById(R.id.action_my_classes).performClick();
        PlayerTests.awaitText(activity, "Algebra and Functions");
        PlayerTests.tapRow(activity, "Algebra and Functions");
        PlayerTests.awaitDestination(activity, R.id.courseDetailFragment);
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    /** Settings, then Quality: the offered qualities, in order. */
    private List<String> openQualities(PlayerFragment player) {
        // Opens settings, then the Quality entry, and returns the listed options; it is also
        // called only to reopen the dialog and read which option is checked.
        player.getView().findViewById(R.id.exo_settings).performClick();
        PlayerTests.tapText(PlayerTests.dialogView(), activity.getString(R.string.setting_quality));
        return PlayerTests.listTexts(PlayerTests.dialogView());
    }

    @Test
    public void videoPlaysWithQualitySpeedAndFullScreen() {
        // The Full session row may lie below the visible part of the detail list, so the list is
        // scrolled until it shows.
        PlayerTests.scrollToText(activity, activity.findViewById(R.id.recycler), "Full session");
        PlayerTests.tapRow(activity, "Full session");
        PlayerTests.awaitDestination(activity, R.id.playerDetailFragment);
        // For a recorded file the join carries the session id and then the file id.
        assertEquals(List.of("s-algebra-2", "f-algebra-2"), PlayerTests.awaitCall("JoinToOfflineStreamingGroup").flatArgs());
        AppHost.idleUntil(() -> PlayerTests.preparedUrl(activity) != null, 10000);
        assertTrue(PlayerTests.preparedUrl(activity).endsWith("/media/files/f-algebra-2/index.m3u8"));
        // PlayStream is sent with the same two ids once the player is prepared.
        assertEquals(List.of("s-algebra-2", "f-algebra-2"), PlayerTests.awaitCall("PlayStream").flatArgs());
        PlayerFragment player = PlayerTests.player(activity);
        player.getView().findViewById(R.id.exo_pause).performClick();
        // Pausing through the player's control sends PauseStream with the same ids.
        assertEquals(List.of("s-algebra-2", "f-algebra-2"), PlayerTests.awaitCall("PauseStream").flatArgs());

        player.getView().findViewById(R.id.exo_settings).performClick();
        PlayerTests.tapText(PlayerTests.dialogView(), activity.getString(R.string.setting_speed));
        assertEquals(List.of("0.5x", "0.75x", "Normal", "1.25x", "1.5x", "1.75x", "2x"),
                PlayerTests.listTexts(PlayerTests.dialogView()));
        PlayerTests.tapText(PlayerTests.dialogView(), "1.5x");
        // Idling lets the chosen speed reach the player before it is read.
        AppHost.idleFor(300);
        assertEquals(1.5f, player.getPlayer().getPlaybackParameters().speed, 0f);

        // Auto comes first, then the available heights from highest to lowest.
        assertEquals(List.of("Auto", "720p", "360p"), openQualities(player));
        PlayerTests.tapText(PlayerTests.dialogView(), "360p");
        AppHost.idleFor(300);
        // The chosen quality is stored as a selection override in the track selector's parameters.
        DefaultTrackSelector.Parameters selection = player.getViewModel().getTrackSelector().getParameters();
        TrackGroupArray videoGroups = player.getViewModel().getTrackSelector().getCurrentMappedTrackInfo().getTrackGroups(0);
        // Renderer 0's first track group is read as the video group; the override's first track
        // index picks the format, whose height must be 360.
        assertEquals(360, videoGroups.get(0).getFormat(selection.getSelectionOverride(0, videoGroups).tracks[0]).height);
        openQualities(player);
        // Reopening the dialog shows 360p checked, so the choice persists in the dialog.
        assertTrue(PlayerTests.choice(PlayerTests.dialogView(), "360p").isChecked());

        player.getView().findViewById(R.id.exo_toggle_full_screen).performClick();
        AppHost.idleFor(300);
        // Full screen requests landscape; the second click below restores portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        player.getView().findViewById(R.id.exo_toggle_full_screen).performClick();
        AppHost.idleFor(300);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
