/*
 * Click listener for a checkout checkbox: it flips the box's checked state itself and then tells
 * the checkout fragment's view model which box changed, by view id.
 */
package app.basket.observers;

import android.view.View;

import app.event.PaymentState;

import com.google.android.material.checkbox.MaterialCheckBox;

import ir.belvivia.clive.ui.basket.CheckoutBasketFragment;

public final class CheckoutBasketCheckBoxClickListener implements View.OnClickListener {
    public final MaterialCheckBox checkBox;
    public final CheckoutBasketFragment fragment;

    public CheckoutBasketCheckBoxClickListener(MaterialCheckBox checkBox, CheckoutBasketFragment fragment, PaymentState.Basket basket) {
        this.checkBox = checkBox;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MaterialCheckBox materialCheckBox = this.checkBox;
        // checked starts true and is cleared when the box is already checked, so it always ends as
        // the opposite of the current state.
        boolean checked = true;
        if (materialCheckBox.isChecked()) {
            checked = false;
        }
        materialCheckBox.setChecked(checked);
        // The flip happens before this call, so the view model is notified after the box already
        // shows its new state.
        CheckoutBasketFragment.getViewModel(this.fragment).onCheckBoxToggled(this.checkBox.getId());
    }
}
