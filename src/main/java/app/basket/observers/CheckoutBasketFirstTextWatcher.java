/*
 * Keeps the checkout view model's discount code input in step with its text field: after every
 * edit, the whole current Editable, not just the changed part, is passed to setDiscountCodeInput.
 */
package app.basket.observers;

import android.text.Editable;

import app.event.PaymentState;

import ir.belvivia.clive.ui.basket.CheckoutBasketFragment;

import lib.ui.widget.photo.SimpleTextWatcher;

public final class CheckoutBasketFirstTextWatcher extends SimpleTextWatcher {
    public final CheckoutBasketFragment fragment;

    public CheckoutBasketFirstTextWatcher(CheckoutBasketFragment fragment, PaymentState.Basket basket) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        CheckoutBasketFragment.getViewModel(this.fragment).setDiscountCodeInput(s);
    }
}
