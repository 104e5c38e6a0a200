/*
 * Declares the online-classes screen binding: a recycler for the class list and an
 * OnlineClassesListViewModel variable that the concrete subclass binds.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.belvivia.clive.viewmodel.OnlineClassesListViewModel;

public abstract class OnlineClassesListBinding extends ViewDataBinding {

    public final RecyclerView recycler;

    public OnlineClassesListViewModel viewModel;

    public OnlineClassesListBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recycler) {
        super(bindingComponent, view, localFieldCount);
        this.recycler = recycler;
    }

    public abstract void setViewModel(OnlineClassesListViewModel viewModel);
}
