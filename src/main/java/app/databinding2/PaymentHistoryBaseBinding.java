/*
 * Declares the recycler view and the PaymentHistoryListViewModel variable of a payment history
 * screen. setViewModel is left to the subclass, and getViewModel returns the last stored model or
 * null.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.belvivia.clive.viewmodel.PaymentHistoryListViewModel;

public abstract class PaymentHistoryBaseBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public ir.belvivia.clive.viewmodel.PaymentHistoryListViewModel mViewModel;

    public PaymentHistoryBaseBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final RecyclerView recyclerView) {
        // localFieldCount sizes the slots used for observed values; PaymentHistoryListBinding
        // passes 1 for its LiveData.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PaymentHistoryListViewModel ViewModel);

    public PaymentHistoryListViewModel getViewModel() {
        return mViewModel;
    }
}
