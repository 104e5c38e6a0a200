/*
 * Starts MainActivity the way outside links do and checks where it lands. In setup, a course is
 * checked out through the API and the gateway page's return link is read. Two tests open that link
 * through an ACTION_VIEW intent that resolves to MainActivity, and expect a success or failure
 * dialog depending on whether the pay item was marked paid. The third builds intents to the splash
 * destination with a course, package or session id and checks the screen each one reaches.
 */
package ir.belvivia.clive.pay;

import static ir.belvivia.clive.pay.PayScreens.awaitDestination;
import static ir.belvivia.clive.pay.PayScreens.dialog;
import static ir.belvivia.clive.pay.PayScreens.dialogTexts;
import static ir.belvivia.clive.pay.PayScreens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavDeepLinkBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.ui.MainActivity;
import ir.cllive.android.R;

/** The app opened by the payment page's return link, or with the splash's other arguments. */
@RunWith(RobolectricTestRunner.class)
public class PaymentReturnTest {
    private String payment;
    /** The payment page's link back to the app. */
    private String returnLink;

    @Before
    public void payForACourse() throws Exception {
        AppHost.startStandIns();
        PayScreens.signIn();
        PayScreens.putInBasket("c-physics", "course");
        payment = PayScreens.checkout();
        // requestPaymentPage fetches the gateway page and returns the first href in it, which is
        // the link the browser would follow back to the app.
        returnLink = PayScreens.requestPaymentPage(payment, payment + "-1");
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void returnFromAPaidPaymentShowsSuccessOnTheLiveTab() {
        // The item is paid before the app returns, so the status it fetches reports success.
        AppHost.backend.markPaid(payment, payment + "-1");
        openReturnLink();
        // On return the app asks the backend for the pay item's status instead of taking the
        // link's word for it.
        assertTrue(AppHost.backend.requestLog().contains("GET /payments/" + payment + "/pay-items/" + payment + "-1/status"));
        assertTrue(dialogTexts().contains(string(R.string.title_dialog_success)));
        assertTrue(dialogTexts().contains(string(R.string.message_dialog_success_payment)));
    }

    @Test
    public void returnFromAnUnpaidPaymentShowsFailure() {
        // Nothing was marked paid, so the same link leads to the error dialog with the
        // failed-payment message.
        openReturnLink();
        assertTrue(dialogTexts().contains(string(R.string.title_dialog_error)));
        assertTrue(dialogTexts().contains(string(R.string.message_dialog_failed_payment)));
    }

    @Test
    public void courseOrPackageOrSessionArgumentOpensItsScreen() {
        // Each call builds a new activity from its own intent; the argument reaches the
        // destination under the same key.
        Activity activity = open("courseId", "c-algebra");
        awaitDestination(activity, R.id.courseDetailFragment);
        assertEquals("c-algebra", arguments(activity).getString("courseId"));
        activity = open("packageId", "p-science");
        awaitDestination(activity, R.id.packageDetailFragment);
        assertEquals("p-science", arguments(activity).getString("packageId"));
        activity = open("sessionId", "s-algebra-1");
        awaitDestination(activity, R.id.playerDetailFragment);
    }

    /** The browser hands the payment page's return link to the app, which takes it from its manifest. */
    private void openReturnLink() {
        // The link must resolve to MainActivity through the manifest's filters; otherwise the
        // assertion fails before the activity is built.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(returnLink)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        // setup takes the activity through create, start and resume, so the intent is handled as
        // at a cold start.
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        awaitDestination(activity, R.id.action_live);
        AppHost.idleUntil(() -> dialog() != null, 10000);
    }

    /** The app opened at its splash with these arguments, as a link into the app opens it. */
    private static Activity open(String... args) {
        Bundle bundle = new Bundle();
        // args are read as key and value pairs. An odd count throws on the last key, because
        // args[i + 1] is out of range.
        for (int i = 0; i < args.length; i += 2) {
            bundle.putString(args[i], args[i + 1]);
        }
        // editIntentAt(0) takes the intent of the task stack's first entry, which carries the
        // graph, the splash destination and the bundle.
        Intent intent = new NavDeepLinkBuilder(RuntimeEnvironment.getApplication())
                .setGraph(R.navigation.nav_graph_main)
                .setDestination(R.id.splashFragment)
                .setArguments(bundle)
                .createTaskStackBuilder()
                .editIntentAt(0);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Bundle arguments(Activity activity) {
        // These are the arguments of the destination now on top, read after awaitDestination
        // confirms it.
        return AppHost.navController(activity).getCurrentBackStackEntry().getArguments();
    }
}
