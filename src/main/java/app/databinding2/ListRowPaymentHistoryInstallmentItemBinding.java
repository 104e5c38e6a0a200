/*
 * Declares the binding contract for an installment row in the payment history list: the bound row
 * item, a view click holder and the paidItemBorder view, plus an inflate helper for the
 * list_row_payment_history_installment_item layout. Subclasses fill the remaining views and
 * implement setListener.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.model.event.ListItem.InstallmentHistoryRowItem;
import app.list.adapter.BaseRowAdapter.ViewClickHolder;
import ir.cllive.android.R;

public abstract class ListRowPaymentHistoryInstallmentItemBinding extends ViewDataBinding {
    public InstallmentHistoryRowItem item;
    public ViewClickHolder listener;
    public final View paidItemBorder;

    public ListRowPaymentHistoryInstallmentItemBinding(Object bindingComponent, View view, int localFieldCount,
            View paidItemBorder) {
        super(bindingComponent, view, localFieldCount);
        this.paidItemBorder = paidItemBorder;
    }

    /**
     * The cast relies on the layout's binding class extending this type; with attachToParent true
     * the root is added to group.
     */
    public static ListRowPaymentHistoryInstallmentItemBinding inflate(LayoutInflater inflater, ViewGroup group,
            boolean attachToParent) {
        return (ListRowPaymentHistoryInstallmentItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.list_row_payment_history_installment_item, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setListener(ViewClickHolder listener);
}
