/*
 * Shows installment details on the checkout fragment for each non-null PaymentState.Installment
 * emitted. Null values are skipped, so showInstallmentDetails is never called with null.
 */
package app.ui.nav.payment;

import app.event.PaymentState;

import ir.belvivia.clive.ui.payment.CheckoutInstallmentItemFragment;

import androidx.lifecycle.Observer;

public final class CheckoutFactorObserver<T> implements Observer {
    public final CheckoutInstallmentItemFragment observer;

    public CheckoutFactorObserver(CheckoutInstallmentItemFragment checkoutFactorObserverHost) {
        this.observer = checkoutFactorObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        // Any other non-null type fails this cast with ClassCastException.
        PaymentState.Installment installment = (PaymentState.Installment) obj;
        if (installment != null) {
            this.observer.showInstallmentDetails(installment);
        }
    }
}
