package app.ui.nav.payment;

import app.event.AppEvent;
import app.event.PaidItemState;

import ir.cllive.android.R;
import ir.belvivia.clive.data.PaidItemModel;

import m.p.q_2;

import u.j.b.g;

/**
 * Observes payment history events: a paid item opens its installment screen, and a search clear
 * navigates to the vitrin destination.
 */
public final class PaymentHistoryActionObserver<T> implements q_2 {
    public final PaymentHistoryActionObserverHost observer;

    public PaymentHistoryActionObserver(PaymentHistoryActionObserverHost paymentHistoryActionObserverHost) {
        this.observer = paymentHistoryActionObserverHost;
    }

    @Override
    public void d(Object obj) {
        AppEvent appEvent = (AppEvent) obj;
        if (appEvent instanceof PaidItemState) {
            PaidItemModel.History paidItem = ((PaidItemState) appEvent).paidItem;
            // The navigation argument must not be null, so it is checked here before the
            // directions are built.
            g.e(paidItem, "selectedInstallmentItem");
            ActionPaymentHistoryToInstallment directions = new ActionPaymentHistoryToInstallment(paidItem);
            l.a.a.a.a.z(this.observer.fragment).i(directions);
        } else if (appEvent instanceof AppEvent.SearchEvent.Clear) {
            l.a.a.a.a.z(this.observer.fragment).g(R.id.action_paymentHistoryFragment_to_action_vitrin, null, null);
        }
    }
}
