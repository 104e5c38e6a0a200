/*
 * Abstract binding for a payment-history installment title row. It exposes the title text view and
 * the installment item bound to it, and it inflates the row layout through the default binding
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem;
import ir.cllive.android.R;

public abstract class InstallmentTitleRowBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView titleView;

    /**
     * Public and unguarded; the implementation's setVariable assigns it and marks it dirty, but a
     * direct write here triggers no rebind.
     */
    public ListItem.InstallmentHistoryTitleItem installmentItem;

    public InstallmentTitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView titleView, MaterialTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    @NonNull
    public static InstallmentTitleRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_row_payment_history_installment_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
