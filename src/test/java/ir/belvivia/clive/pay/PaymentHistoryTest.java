/*
 * Drives the payment history screen opened from the profile tab. The first test makes two payments
 * through the API: one course paid in cash, and one on a two-part plan with only its first part
 * paid. It then checks the cash tab's status row, the instalment tab's paid and payable parts, and
 * paying the second part through the browser. The second test checks the empty-history message and
 * its button to the store. openHistory and page share the navigation and the lookup of whichever
 * tab page is showing.
 */
package ir.belvivia.clive.pay;

import static ir.belvivia.clive.pay.PayScreens.awaitDestination;
import static ir.belvivia.clive.pay.PayScreens.click;
import static ir.belvivia.clive.pay.PayScreens.row;
import static ir.belvivia.clive.pay.PayScreens.screen;
import static ir.belvivia.clive.pay.PayScreens.shown;
import static ir.belvivia.clive.pay.PayScreens.string;
import static ir.belvivia.clive.pay.PayScreens.textView;
import static ir.belvivia.clive.pay.PayScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** Payment history from the profile menu, and paying an instalment from it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest {

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
        PayScreens.signIn();
        // Paying the next part opens the payment page, which needs an activity that answers
        // ACTION_VIEW.
        PayScreens.installBrowser();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void historyListsCashAndInstalmentPaymentsAndPaysTheNextInstalment() throws Exception {
        // The cash payment: the course is checked out, its single pay item "-1" is given a payment
        // page as the app's pay button would, and it is marked paid.
        PayScreens.putInBasket("c-physics", "course");
        String cash = PayScreens.checkout();
        PayScreens.requestPaymentPage(cash, cash + "-1");
        AppHost.backend.markPaid(cash, cash + "-1");
        PayScreens.putInBasket("c-algebra", "course");
        String plan = PayScreens.checkout();
        // This switch to the two-part plan happens before part 1's page is requested, so pay item
        // "-1" is the first part, not the whole amount.
        PayScreens.api("POST", "payments/" + plan + "/to-installment/plan-2", null);
        PayScreens.requestPaymentPage(plan, plan + "-1");
        AppHost.backend.markPaid(plan, plan + "-1");

        Activity activity = openHistory();
        // The history loads in a tab page after the destination, so the wait is on that page and
        // not on the screen.
        AppHost.idleUntil(() -> textView(page(activity), "950,000 Toman") != null, 10000);
        TextView status = row(page(activity), "950,000 Toman").findViewById(R.id.text_status);
        assertEquals(string(R.string.payment_status_success), status.getText().toString());
        // A successful payment shows its status text in the statusSuccess colour.
        assertEquals(ContextCompat.getColor(activity, R.color.statusSuccess), status.getCurrentTextColor());

        TabLayout tabs = screen(activity).findViewById(R.id.tab);
        // Tab index 1 holds the instalment payments, and it loads its list only once selected.
        tabs.getTabAt(1).select();
        AppHost.idleUntil(() -> textView(page(activity), "Part 2 of 2") != null, 10000);
        Button paid = row(page(activity), "Part 1 of 2").findViewById(R.id.button);
        // A part already paid keeps its button, but disabled and labelled as paid, and its title
        // is coloured as a success.
        assertFalse(paid.isEnabled());
        assertEquals(string(R.string.button_paid), paid.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.statusSuccess),
                ((TextView) row(page(activity), "Part 1 of 2").findViewById(R.id.text_title)).getCurrentTextColor());
        Button pay = row(page(activity), "Part 2 of 2").findViewById(R.id.button);
        // Only the unpaid part offers an enabled pay button.
        assertTrue(pay.isShown() && pay.isEnabled());

        click(pay);
        awaitDestination(activity, R.id.checkoutInstallmentItemFragment);
        // Each of the two parts is half of the course's 1,080,000, which is 540,000.
        AppHost.idleUntil(() -> texts(screen(activity)).contains("540,000 Toman"), 10000);
        assertTrue(texts(screen(activity)).contains("Part 2 of 2"));
        click(screen(activity).findViewById(R.id.button));
        // Paying this part requests the URL of pay item "-2" of the plan, not "-1".
        AppHost.idleUntil(() -> AppHost.backend.requestLog().contains(
                "POST /payments/" + plan + "/pay-items/" + plan + "-2/url"), 10000);
        // Gives the app time after the logged request to start the browser intent that openedPage
        // reads.
        AppHost.idleFor(300);
        String page = PayScreens.openedPage(activity);
        assertNotNull(page);
        assertTrue(page, page.startsWith(AppHost.backend.baseUrl() + "gateway/R" + plan));
    }

    @Test
    public void emptyHistoryShowsItsMessageWhoseButtonGoesToTheStore() throws Exception {
        Activity activity = openHistory();
        // With no payments the first tab shows its empty message, and that message's R.id.button
        // leads to the store.
        AppHost.idleUntil(() -> textView(page(activity), string(R.string.title_empty_cash_payment_history)) != null, 10000);
        click(page(activity).findViewById(R.id.button));
        awaitDestination(activity, R.id.action_vitrin);
    }

    private static Activity openHistory() throws Exception {
        Activity activity = PayScreens.launchToLiveTab();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        // The history is reached from the profile tab's button, so the profile destination must be
        // reached first.
        awaitDestination(activity, R.id.action_profile);
        click(screen(activity).findViewById(R.id.button_payment_history));
        awaitDestination(activity, R.id.paymentHistoryFragment);
        return activity;
    }

    /** The list of the tab that is shown. */
    private static View page(Activity activity) {
        // Returns the first child fragment that is resumed and has a view, so pages that are kept
        // but not showing are skipped. An AssertionError is thrown when none qualifies.
        for (Fragment page : shown(activity).getChildFragmentManager().getFragments()) {
            if (page.isResumed() && page.getView() != null) {
                return page.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }
}
