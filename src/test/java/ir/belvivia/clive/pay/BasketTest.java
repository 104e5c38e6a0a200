/*
 * Drives the basket screen end to end under Robolectric. The backend and sign-in are set up before
 * each test through AppHost and PayScreens, and stopped after. One test fills the basket through
 * the API and the store, then checks the toolbar badge, the list and its total, opening a row,
 * removing an item and going to checkout. The other test opens an empty basket. Every step waits
 * for the destination or text it needs before going on, because screens load asynchronously.
 */
package ir.belvivia.clive.pay;

import static ir.belvivia.clive.pay.PayScreens.awaitDestination;
import static ir.belvivia.clive.pay.PayScreens.badge;
import static ir.belvivia.clive.pay.PayScreens.basketMenu;
import static ir.belvivia.clive.pay.PayScreens.click;
import static ir.belvivia.clive.pay.PayScreens.dialog;
import static ir.belvivia.clive.pay.PayScreens.dialogTexts;
import static ir.belvivia.clive.pay.PayScreens.findShown;
import static ir.belvivia.clive.pay.PayScreens.press;
import static ir.belvivia.clive.pay.PayScreens.row;
import static ir.belvivia.clive.pay.PayScreens.screen;
import static ir.belvivia.clive.pay.PayScreens.string;
import static ir.belvivia.clive.pay.PayScreens.tapText;
import static ir.belvivia.clive.pay.PayScreens.textView;
import static ir.belvivia.clive.pay.PayScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.WhichButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** The basket, opened from the toolbar's basket item. */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
        // Signing in calls the backend, so it must come after startStandIns. The token it stores
        // is what putInBasket sends.
        PayScreens.signIn();
    }

    @After
    public void stopStandIns() throws Exception {
        // Stops what startStandIns started, so the next test begins with a fresh backend and log.
        AppHost.stopStandIns();
    }

    @Test
    public void basketListsItemsWithTotalRemovesOneOpensARowAndGoesToCheckout() throws Exception {
        // The item goes in through the API before launch, so the badge reads "1" as soon as the
        // live tab shows.
        PayScreens.putInBasket("c-physics", "course");
        Activity activity = PayScreens.launchToLiveTab();
        assertEquals("1", badge(activity));

        // a course added through the store and its detail screen
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_vitrin);
        awaitDestination(activity, R.id.action_vitrin);
        // the store's list, scrolled as the user does until the course shows
        RecyclerView store = findShown(screen(activity), RecyclerView.class);
        // Each poll that does not yet find the title scrolls the list 200 pixels and returns
        // false, so polling goes on. The loop stops when the row is bound, or when the 10000 limit
        // passes.
        AppHost.idleUntil(() -> {
            if (textView(screen(activity), "Algebra and Functions") != null) return true;
            store.scrollBy(0, 200);
            return false;
        }, 10000);
        tapText(screen(activity), "Algebra and Functions");
        awaitDestination(activity, R.id.courseDetailFragment);
        View purchase = screen(activity).findViewById(R.id.button_purchase);
        // The purchase button shows only once the detail screen has loaded, so clicking it earlier
        // could hit a hidden view.
        AppHost.idleUntil(purchase::isShown, 10000);
        click(purchase);
        AppHost.idleUntil(() -> dialog() != null, 10000);
        // Confirming the dialog is what puts the course in the basket, which is why the badge
        // below reads "2" (one from the API and one from here).
        press(WhichButton.POSITIVE);
        activity.onBackPressed();
        awaitDestination(activity, R.id.action_vitrin);
        assertEquals("2", badge(activity));

        click(basketMenu(activity));
        awaitDestination(activity, R.id.action_basket);
        View basket = screen(activity);
        // The basket's list loads after the destination is reached, so the checks below wait for a
        // row's title first.
        AppHost.idleUntil(() -> textView(basket, "Algebra and Functions") != null, 10000);
        assertTrue(texts(basket).contains("Physics: Motion and Forces"));
        // price less discount: 1,200,000 - 10% and 950,000
        assertEquals("2,030,000 Toman", total(basket));

        // a row opens its detail
        tapText(basket, "Physics: Motion and Forces");
        awaitDestination(activity, R.id.courseDetailFragment);
        // The row hands its course id to the detail destination as the "courseId" argument; here
        // that is the API-added course.
        assertEquals("c-physics", AppHost.navController(activity).getCurrentBackStackEntry().getArguments()
                .getString("courseId"));
        activity.onBackPressed();
        awaitDestination(activity, R.id.action_basket);

        // remove -> confirm -> DELETE, the badge one down
        View basketAgain = screen(activity);
        AppHost.idleUntil(() -> textView(basketAgain, "Algebra and Functions") != null, 10000);
        // row climbs from the title's TextView to the RecyclerView child, so this remove button
        // belongs to that row and not to another one.
        click(row(basketAgain, "Algebra and Functions").findViewById(R.id.button_remove));
        assertTrue(dialogTexts().contains(string(R.string.message_dialog_ask_to_remove_basket_item, "Algebra and Functions")));
        press(WhichButton.POSITIVE);
        AppHost.idleUntil(() -> textView(basketAgain, "Algebra and Functions") == null, 10000);
        // The removal must reach the backend as a DELETE on the item's id, not just vanish from
        // the list.
        assertTrue(AppHost.backend.requestLog().contains("DELETE /basket/items/c-algebra"));
        assertTrue(texts(basketAgain).contains("Physics: Motion and Forces"));
        // With the 1,080,000 course gone, only the 950,000 course is left, formatted through the
        // same price string the screen uses.
        assertEquals(string(R.string.price, 950000L), total(basketAgain));
        // a menu destination: back goes to the start tab
        activity.onBackPressed();
        awaitDestination(activity, R.id.action_live);
        // The badge follows the removal: from 2 it drops to 1.
        assertEquals("1", badge(activity));

        click(basketMenu(activity));
        awaitDestination(activity, R.id.action_basket);
        View finalize = screen(activity).findViewById(R.id.button_finalize);
        AppHost.idleUntil(finalize::isShown, 10000);
        click(finalize);
        // The finalize button leads to the checkout screen that CheckoutTest covers.
        awaitDestination(activity, R.id.checkoutBasketFragment);
    }

    @Test
    public void emptyBasketShowsItsMessageWhoseButtonGoesToTheStore() throws Exception {
        Activity activity = PayScreens.launchToLiveTab();
        // Nothing was put in the basket, so badge returns null because the count view is not
        // visible.
        assertNull(badge(activity));
        click(basketMenu(activity));
        awaitDestination(activity, R.id.action_basket);
        View basket = screen(activity);
        AppHost.idleUntil(() -> textView(basket, string(R.string.title_empty_basket)) != null, 10000);
        // An empty basket hides finalize and shows a message instead; that message's button has
        // the id R.id.button.
        assertFalse(basket.findViewById(R.id.button_finalize).isShown());
        click(basket.findViewById(R.id.button));
        awaitDestination(activity, R.id.action_vitrin);
    }

    /** The basket's total, below the list (a row has a price view of the same id). */
    private static String total(View basket) {
        ViewGroup root = (ViewGroup) basket;
        for (int i = 0; i < root.getChildCount(); i++) {
            // Only the direct children of the basket view are searched, so a row's price view with
            // the same id, nested inside the list, is never matched. If no child has the id, an
            // AssertionError is thrown.
            if (root.getChildAt(i).getId() == R.id.text_price_effective) {
                return ((TextView) root.getChildAt(i)).getText().toString();
            }
        }
        throw new AssertionError("no total");
    }
}
