/*
 * Renders the checkout invoice each time the observed basket payment state changes, by handing the
 * state to the fragment's static renderFactor.
 */
package app.basket.observers;

import androidx.lifecycle.Observer;

import app.event.PaymentState;

import ir.belvivia.clive.ui.basket.CheckoutBasketFragment;

public final class CheckoutBasketFactorObserver<T> implements Observer<T> {
    public final CheckoutBasketFragment owner;

    public CheckoutBasketFactorObserver(CheckoutBasketFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        PaymentState.Basket state = (PaymentState.Basket) t;
        // Null emissions are skipped, so renderFactor only receives a non-null state; a non-Basket
        // value would already have thrown on the cast.
        if (state != null) {
            CheckoutBasketFragment checkoutBasketFragment = this.owner;
            CheckoutBasketFragment.renderFactor(checkoutBasketFragment, state);
        }
    }
}
