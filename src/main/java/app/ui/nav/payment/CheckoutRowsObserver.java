/*
 * Submits each emitted list of payment history rows to the adapter returned by the fragment's
 * createAdapter, which is called again on every change.
 */
package app.ui.nav.payment;

import ir.belvivia.clive.ui.payment.PaymentHistoryListFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class CheckoutRowsObserver<T> implements Observer {
    public final PaymentHistoryListFragment observer;

    public CheckoutRowsObserver(PaymentHistoryListFragment checkoutRowsObserverHost) {
        this.observer = checkoutRowsObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        this.observer.createAdapter().submitList((List) obj);
    }
}
