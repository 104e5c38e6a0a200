/*
 * Abstract binding for a contents list screen that holds the RecyclerView and search
 * TextInputLayout supplied by a concrete subclass. It also holds the current
 * ContentsListViewModel, which subclasses must store and rebind through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import ir.belvivia.clive.viewmodel.ContentsListViewModel;

public abstract class ContentsListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextInputLayout searchLayout;

    // variable values
    public ContentsListViewModel viewModel;


    public ContentsListBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final RecyclerView recyclerView
        , final TextInputLayout searchLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
    }
    public abstract void setViewModel(ContentsListViewModel viewModel);

}
