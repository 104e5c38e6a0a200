/*
 * Declares the binding for a search list screen: a timed list view model, a search input, a result
 * RecyclerView and a background view. Implementations supply setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.TimedListViewModel;

public abstract class SearchListBinding extends ViewDataBinding {
    public TimedListViewModel viewModel;
    public final View dummyView;
    public final TextInputEditText searchInput;
    public final RecyclerView itemList;

    public SearchListBinding(Object bindingComponent, View view, int localFieldCount, View backgroundView,
            TextInputEditText searchInput, RecyclerView resultList) {
        super(bindingComponent, view, localFieldCount);
        // backgroundView is stored as dummyView and resultList as itemList.
        this.dummyView = backgroundView;
        this.searchInput = searchInput;
        this.itemList = resultList;
    }

    public abstract void setViewModel(TimedListViewModel viewModel);
}
