/*
 * Builds a filterable contents list whose request path appends the current filter as a query
 * string. The loading and empty states get their own text and icon. The filter listener writes
 * each applied filter into the shared filter LiveData and dismisses the shown message, so the next
 * path built by getEndpointPath uses that filter.
 */
package app.viewmodel;

import android.app.Application;

import app.clive.ui.EmptyViewListener;

import app.clive.ui.CourseUrls;

import app.event.FilterModel;

import ir.belvivia.clive.viewmodel.ContentsListViewModel;

import dev.elsazo.android.widget.model.MessageState;

import org.jetbrains.annotations.NotNull;

public final class BundlesListViewModel extends ContentsListViewModel {
    @Override
    public String getEndpointPath() {
        FilterModel filter = filterModel.getValue();
        return "/bundles" + CourseUrls.filterQueryString(filter);
    }

    public final EmptyViewListener filterListener;
    public final boolean filterEnabled;

    @Override
    public boolean hasFilterOptions() {
        return this.filterEnabled;
    }

    public BundlesListViewModel(@NotNull Application application) {
        super(application, false);
        MessageState state = this.loadingState;
        // The parent's loading and idle state objects are changed in place, so they must already
        // exist by the time this constructor body runs.
        state.messageRes = ir.cllive.android.R.string.message_loading_vitrin;
        state = this.idleState;
        state.titleRes = ir.cllive.android.R.string.title_empty_search;
        state.messageRes = ir.cllive.android.R.string.message_empty_vitrin;
        state.icon = ir.cllive.android.R.drawable.ic_no_item;
        this.filterListener = new EmptyViewListener() {
            public void onFilterApplied(@NotNull FilterModel filterModel) {
                // The outer-class qualifier is needed because the parameter named filterModel
                // hides the inherited field.
                BundlesListViewModel.this.filterModel.setValue(filterModel);
                BundlesListViewModel.this.dismissMessage();
            }
        };
        this.filterEnabled = true;
    }
}
