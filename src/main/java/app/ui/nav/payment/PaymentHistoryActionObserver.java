/*
 * Routes events from the payment history list. A chosen paid item opens the installment checkout
 * screen with that item as its argument, and a Clear search event navigates to the action_vitrin
 * destination. Other events are ignored.
 */
package app.ui.nav.payment;

import ir.belvivia.clive.ui.payment.PaymentHistoryListFragment;

import androidx.navigation.fragment.NavHostFragment;
import app.event.AppEvent;
import app.event.PaidItemState;

import ir.cllive.android.R;
import ir.belvivia.clive.data.PaidItemModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentHistoryActionObserver<T> implements Observer {
    public final PaymentHistoryListFragment observer;

    public PaymentHistoryActionObserver(PaymentHistoryListFragment paymentHistoryActionObserverHost) {
        this.observer = paymentHistoryActionObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        AppEvent appEvent = (AppEvent) obj;
        if (appEvent instanceof PaidItemState) {
            PaidItemModel.History paidItem = ((PaidItemState) appEvent).paidItem;
            // A null paid item throws here, which matches the non-null argument that
            // CheckoutInstallmentItemFragmentArgs requires on the receiving side.
            Intrinsics.checkNotNullParameter(paidItem, "selectedInstallmentItem");
            ActionPaymentHistoryToInstallment directions = new ActionPaymentHistoryToInstallment(paidItem);
            NavHostFragment.findNavController(this.observer).navigate(directions);
        } else if (appEvent instanceof AppEvent.SearchEvent.Clear) {
            // Null arguments and options mean the destination opens with no bundle and with
            // default navigation settings.
            NavHostFragment.findNavController(this.observer).navigate(R.id.action_paymentHistoryFragment_to_action_vitrin, null, null);
        }
    }
}
