package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.client.core.viewmodel.SearchViewModel;

/**
 * Search screen binding; its view model is set only through the abstract setter so that a rebind
 * is flagged.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    public SearchViewModel viewModel;
    public final View backgroundView;
    public final TextInputEditText searchInput;
    public final RecyclerView resultList;

    /**
     * The order of the three views must match what the generated subclass passes.
     */
    public SearchListBinding(Object bindingComponent, View view, int localFieldCount, View backgroundView,
            TextInputEditText searchInput, RecyclerView resultList) {
        super(bindingComponent, view, localFieldCount);
        this.backgroundView = backgroundView;
        this.searchInput = searchInput;
        this.resultList = resultList;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
