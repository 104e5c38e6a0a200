/*
 * Declares the tickets-list screen binding: an add button, the tickets recycler and a
 * TicketsListViewModel variable that the concrete subclass binds.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.belvivia.clive.viewmodel.TicketsListViewModel;

public abstract class TicketsListBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;
    public final RecyclerView ticketsRecycler;
    /**
     * Set only through the subclass's setViewModel, which also marks it dirty.
     */
    public TicketsListViewModel viewModel;
    public TicketsListBinding(Object bindingComponent, View view, int localFieldCount, FloatingActionButton addButton, RecyclerView ticketsRecycler) {
        super(bindingComponent, view, localFieldCount);
        this.addButton = addButton;
        this.ticketsRecycler = ticketsRecycler;
    }

    public abstract void setViewModel(TicketsListViewModel viewModel);
}
