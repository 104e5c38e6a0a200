/*
 * Holds the CashPaymentHistoryItem for a cash payment history row. inflate builds that row from
 * list_row_payment_history_cash with the default binding component and casts the result to this
 * type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.model.event.ListItem.CashPaymentHistoryItem;

import ir.cllive.android.R;

public abstract class PaymentHistoryCashRowBinding extends ViewDataBinding {

    /**
     * No setter is declared here, so the field stays null until something assigns it.
     */
    public CashPaymentHistoryItem mPaymentItem;

    public PaymentHistoryCashRowBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PaymentHistoryCashRowBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return (PaymentHistoryCashRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_row_payment_history_cash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
