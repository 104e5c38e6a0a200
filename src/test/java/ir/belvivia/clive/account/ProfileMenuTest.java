/*
 * Walks a signed-in user through the profile menu: each menu button opens its screen, and Up
 * returns to the profile tab. Sign-out is then confirmed in a dialog, and the test checks that the
 * session's user and token are cleared and that both push topics are off. Last, it builds an
 * activity from the restart intent the app fires and expects the sign-in screen.
 */
package ir.belvivia.clive.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.WhichButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import app.clive.ui.SessionStore;
import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.utils.FcmUtils;
import ir.cllive.android.R;

/** The profile menu's six buttons; signing out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void menuOpensItsScreensAndSignOutReturnsToSignIn() throws Exception {
        Activity activity = AccountScreens.start();
        AccountScreens.openProfile(activity);
        // Pairs of menu button id and the destination it must reach; sign-out is handled on its
        // own after the loop.
        int[][] buttons = {
                {R.id.button_documents, R.id.documentsListFragment},
                {R.id.button_edit_profile, R.id.signUpFragment},
                {R.id.button_payment_history, R.id.paymentHistoryFragment},
                {R.id.button_tickets, R.id.ticketsListFragment},
                {R.id.button_support, R.id.supportFragment}};
        for (int[] button : buttons) {
            AccountScreens.tap(activity, button[0]);
            AccountScreens.awaitDestination(activity, button[1]);
            AccountScreens.up(activity);
            // This wait matters because tap acts on the fragment that is shown; without it, the
            // next button would be looked up on the wrong screen.
            AccountScreens.awaitDestination(activity, R.id.action_profile);
        }

        AccountScreens.tap(activity, R.id.button_sign_out);
        AppHost.idleFor(300);
        // The dialog's title and message, then its positive and negative buttons.
        assertEquals(List.of("Sign out", "Do you want to sign out?", "Sign out", "Cancel"), AccountScreens.dialogTexts());
        AccountScreens.press(WhichButton.POSITIVE);
        AppHost.idleFor(300);
        assertNull(SessionStore.INSTANCE.getUser());
        assertNull(SessionStore.INSTANCE.getRawToken());
        assertFalse(FcmUtils.INSTANCE.isTopicEnabled(FcmUtils.Topic.GeneralTopic.INSTANCE));
        assertFalse(FcmUtils.INSTANCE.isTopicEnabled(FcmUtils.Topic.ContentTopic.INSTANCE));

        // the app starts again, signed out
        Intent restart = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(restart);
        Activity again = Robolectric.buildActivity(ir.belvivia.clive.ui.MainActivity.class, restart).setup().get();
        AccountScreens.awaitDestination(again, R.id.signInFragment);
    }
}
