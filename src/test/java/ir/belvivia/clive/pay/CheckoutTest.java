/*
 * Drives the checkout screen reached from the basket, for a basket holding one course at
 * 1,080,000. The setup signs in, registers a browser, fills the basket and finalizes it, leaving
 * the activity on a loaded checkout. The tests apply and remove discount, referral and redeem
 * codes, show the server's message for a bad code, switch between an instalment plan and cash, and
 * pay. Each one checks both the text on screen and the requests in the backend's log. The private
 * helpers find a code's input by its hint, click the button next to it, and confirm removals.
 */
package ir.belvivia.clive.pay;

import static ir.belvivia.clive.pay.PayScreens.awaitDestination;
import static ir.belvivia.clive.pay.PayScreens.basketMenu;
import static ir.belvivia.clive.pay.PayScreens.click;
import static ir.belvivia.clive.pay.PayScreens.dialog;
import static ir.belvivia.clive.pay.PayScreens.dialogTexts;
import static ir.belvivia.clive.pay.PayScreens.press;
import static ir.belvivia.clive.pay.PayScreens.screen;
import static ir.belvivia.clive.pay.PayScreens.string;
import static ir.belvivia.clive.pay.PayScreens.tapText;
import static ir.belvivia.clive.pay.PayScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.afollestad.materialdialogs.WhichButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** Checking the basket out, from the basket's finalize button. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Set in openCheckout and shared by the tests and helpers, all of which read the current
     * screen through it.
     */
    private Activity activity;

    @Before
    public void openCheckout() throws Exception {
        AppHost.startStandIns();
        PayScreens.signIn();
        // Without an activity that answers ACTION_VIEW for http and https, the pay button would
        // have nothing to open the payment page in.
        PayScreens.installBrowser();
        PayScreens.putInBasket("c-algebra", "course");
        activity = PayScreens.launchToLiveTab();
        click(basketMenu(activity));
        awaitDestination(activity, R.id.action_basket);
        // Leaves the checkout loaded with the course title showing, so every test starts from the
        // same factor.
        finalizeBasket();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void codesAreAppliedToTheFactorAndRemoved() throws Exception {
        List<String> factor = texts(screen(activity));
        assertTrue(factor.contains("Algebra and Functions"));
        assertTrue(factor.contains(string(R.string.payable_amount)));
        // The course alone makes up the payable amount: 1,200,000 less its 10%.
        assertTrue(factor.contains("1,080,000 Toman"));

        // Each code gets its own row in the factor, labelled with its kind and value; the test
        // waits for that row before entering the next code.
        enterCode(R.string.input_hint_discount_code, "OFF20");
        AppHost.idleUntil(() -> texts(screen(activity)).contains("Discount code OFF20"), 10000);
        enterCode(R.string.input_hint_referral_code, "FRIEND5");
        AppHost.idleUntil(() -> texts(screen(activity)).contains("Introduce code FRIEND5"), 10000);
        enterCode(R.string.input_hint_redeem_code, "GIFT50");
        AppHost.idleUntil(() -> texts(screen(activity)).contains("Redeem code GIFT50"), 10000);
        // 1,080,000 less 20% (216,000), 5% (54,000) and 50,000
        assertTrue(texts(screen(activity)).contains("760,000 Toman"));

        // the applied codes come back with the factor when the basket is checked out again
        activity.onBackPressed();
        awaitDestination(activity, R.id.action_basket);
        finalizeBasket();
        removeCode(R.id.button_remove_discount_code, "Discount code OFF20");
        removeCode(R.id.button_remove_redeem_code, "Redeem code GIFT50");
        removeCode(R.id.button_remove_referral_code, "Introduce code FRIEND5");
        List<String> log = AppHost.backend.requestLog();
        // The expected DELETE paths use the payment id the backend last recorded for this number.
        String payment = AppHost.backend.lastPaymentId(PayScreens.MSISDN);
        assertTrue(log.contains("DELETE /payments/" + payment + "/discount-code/OFF20"));
        assertTrue(log.contains("DELETE /payments/" + payment + "/redeem-code/GIFT50"));
        assertTrue(log.contains("DELETE /payments/" + payment + "/introduce-code/FRIEND5"));
        // With every code removed, the amount is back to the undiscounted 1,080,000.
        assertTrue(texts(screen(activity)).contains("1,080,000 Toman"));
    }

    @Test
    public void invalidDiscountCodeShowsTheServersMessageAndLeavesTheFactor() throws Exception {
        enterCode(R.string.input_hint_discount_code, "NOSUCHCODE");
        AppHost.idleUntil(() -> dialog() != null, 10000);
        // The dialog shows the server's own message, and confirming it only closes it.
        assertTrue(dialogTexts().contains("This code is not valid."));
        press(WhichButton.POSITIVE);
        // A rejected code adds no "Discount code" row, and the amount stays 1,080,000.
        assertFalse(texts(screen(activity)).stream().anyMatch(t -> t.startsWith("Discount code")));
        assertTrue(texts(screen(activity)).contains("1,080,000 Toman"));
    }

    @Test
    public void instalmentPlanAndBackToCashThenPayOpensThePaymentPage() throws Exception {
        // Read before switching plans, because the instalment and cash requests below are
        // addressed by this payment id.
        String payment = AppHost.backend.lastPaymentId(PayScreens.MSISDN);
        click(checkbox());
        // Checking the box opens a dialog listing the plans; tapping "2 monthly parts" and
        // confirming posts plan-2.
        AppHost.idleUntil(() -> dialog() != null, 10000);
        tapText(dialog().getView(), "2 monthly parts");
        press(WhichButton.POSITIVE);
        AppHost.idleUntil(() -> texts(screen(activity)).contains("Part 2 of 2"), 10000);
        assertTrue(AppHost.backend.requestLog().contains("POST /payments/" + payment + "/to-installment/plan-2"));
        // The checkbox stays checked once the plan is applied, and the factor gains "Part 2 of 2".
        assertTrue(checkbox().isChecked());

        // Unchecking asks first; only on confirming does the app post to-in-cash and drop the
        // parts.
        click(checkbox());
        assertTrue(dialogTexts().contains(string(R.string.title_dialog_ask_to_change_to_cash)));
        press(WhichButton.POSITIVE);
        AppHost.idleUntil(() -> !texts(screen(activity)).contains("Part 2 of 2"), 10000);
        assertTrue(AppHost.backend.requestLog().contains("POST /payments/" + payment + "/to-in-cash"));
        assertFalse(checkbox().isChecked());

        // In cash mode there is one pay item, named the payment id plus "-1", whose URL the pay
        // button requests.
        click(screen(activity).findViewById(R.id.button));
        AppHost.idleUntil(() -> AppHost.backend.requestLog().contains(
                "POST /payments/" + payment + "/pay-items/" + payment + "-1/url"), 10000);
        // The log entry appears when the request is made, and the app starts the browser intent
        // only after handling the reply, so a short idle comes before reading it.
        AppHost.idleFor(300);
        String page = PayScreens.openedPage(activity);
        assertNotNull(page);
        // The browser gets the gateway page for this payment on the backend's address.
        assertTrue(page, page.startsWith(AppHost.backend.baseUrl() + "gateway/R" + payment));
    }

    private void finalizeBasket() {
        View finalize = screen(activity).findViewById(R.id.button_finalize);
        // Finalize shows only after the basket has loaded, so the click waits for it to be shown.
        AppHost.idleUntil(finalize::isShown, 10000);
        click(finalize);
        awaitDestination(activity, R.id.checkoutBasketFragment);
        AppHost.idleUntil(() -> texts(screen(activity)).contains("Algebra and Functions"), 10000);
    }

    private CompoundButton checkbox() {
        return screen(activity).findViewById(R.id.checkbox_installment);
    }

    /** Types the code into the input of that hint and presses its check button. */
    private void enterCode(int hint, String code) {
        // The input is found by its hint, since all three code inputs share one layout shape.
        EditText input = codeInput(hint);
        input.setText(code);
        ViewGroup row = (ViewGroup) input.getParent();
        // The check button is taken to be the sibling right after the input in the same row, so
        // reordering the row's children would click the wrong view.
        click(row.getChildAt(row.indexOfChild(input) + 1));
    }

    private EditText codeInput(int hint) {
        // Searches only two levels under view_root, the rows and their children, comparing each
        // EditText's hint with the string of the given id. If nothing matches, an AssertionError
        // names the hint.
        ViewGroup factor = screen(activity).findViewById(R.id.view_root);
        for (int i = 0; i < factor.getChildCount(); i++) {
            if (factor.getChildAt(i) instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) factor.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    if (row.getChildAt(j) instanceof EditText
                            && string(hint).contentEquals(((EditText) row.getChildAt(j)).getHint())) {
                        return (EditText) row.getChildAt(j);
                    }
                }
            }
        }
        throw new AssertionError("no code input " + string(hint));
    }

    /** Presses the code's remove button and confirms; its row leaves the factor. */
    private void removeCode(int buttonId, String factorRow) {
        // The row must be there first, or the wait at the end would pass without anything having
        // been removed.
        assertTrue(texts(screen(activity)).contains(factorRow));
        click(screen(activity).findViewById(buttonId));
        AppHost.idleUntil(() -> dialog() != null, 10000);
        press(WhichButton.POSITIVE);
        AppHost.idleUntil(() -> !texts(screen(activity)).contains(factorRow), 10000);
    }
}
