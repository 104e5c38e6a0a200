/*
 * Binds a contents list layout to a ContentsListViewModel. The filter-model LiveData drives the
 * search field text, the search layout's visibility and the filter button, while hasFilterOptions
 * shows or hides that button and configures the list. The error-state LiveData feeds a
 * MessageView, and button clicks reach onMenuAction by view id through notifyClick. Observers and
 * setViewModel only set mDirtyFlags bits and request a rebind; executeBindings takes and clears
 * them under the lock and reruns only the affected blocks, with bit 0x8 set once so the first pass
 * does everything.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dev.elsazo.android.widget.MessageView;

import app.event.FilterModel;
import ui.listeners.PositionClickListener;
import common.utils.CoroutineUtils;
import ir.belvivia.clive.viewmodel.ContentsListViewModel;
import dev.elsazo.android.widget.model.MessageState;

public class ContentsListBindingImpl extends ContentsListBinding implements PositionClickListener.PositionClickCallback {

    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout root;
    public final TextInputEditText searchInput;
    public final MessageView message;
    public final FloatingActionButton fab;
    public final View.OnClickListener mCallback;

    public ContentsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so no slot is filled by view id; the 6 slots are unpacked by index
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
    }

    private ContentsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: the filter model as id 0 and the error state as id 1.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[3]
                , (TextInputLayout) bindings[1]
                );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.searchInput = (TextInputEditText) bindings[2];
        this.searchInput.setTag(null);
        this.message = (MessageView) bindings[4];
        this.message.setTag(null);
        this.fab = (FloatingActionButton) bindings[5];
        this.fab.setTag(null);
        // The views held by the base class get their binding tags cleared as well, like the ones
        // stored here.
        this.recyclerView.setTag(null);
        this.searchLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback = new PositionClickListener(this, 1);
        synchronized(this) {
            // Only the initial-binding bit is set, so the first pass runs every block and attaches
            // the fab click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void notifyClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        ContentsListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The position is ignored; the click is dropped when no view model is set or the view is
        // null.
        if (viewModelJavaLangObjectNull && view != null) {




            viewModel.onMenuAction(view.getId());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock lets changes made during this
            // pass set fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.filterModel
        LiveData<FilterModel> viewModelFilterModel = null;
        // viewModel.filterModel value
        FilterModel viewModelFilterModelValue = null;
        // viewModel != null
        boolean viewModelMessageListenerJavaLangObjectNull = false;
        // viewModel.hasFilterOptions()
        boolean viewModelHasFilterOptions = false;
        // viewModel.errorState
        LiveData<MessageState> viewModelErrorState = null;
        // viewModel.errorState value
        MessageState viewModelErrorStateValue = null;
        // viewModel
        ContentsListViewModel viewModel = this.viewModel;
        // viewModel.messageListener
        MessageView.Callbacks viewModelMessageListener = null;



        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers filter-model emissions, view-model swaps and the initial pass.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterModel
                        viewModelFilterModel = viewModel.filterModel;
                    }
                    // Moves observer 0 onto the current filterModel field, or drops it when there
                    // is no view model.
                    updateLiveDataRegistration(0, viewModelFilterModel);


                if (viewModelFilterModel != null) {
                    // read viewModel.filterModel.getValue()
                    viewModelFilterModelValue = viewModelFilterModel.getValue();
                }
            }
            // hasFilterOptions and messageListener are not observed, so they are reread only when
            // the view model is replaced or on the first pass; without a view model they stay
            // false and null.
            if ((dirtyFlags & 0xcL) != 0) {


                    // read viewModel != null
                    viewModelMessageListenerJavaLangObjectNull = (viewModel) != (null);
                if (viewModelMessageListenerJavaLangObjectNull) {


                        // read viewModel.hasFilterOptions()
                        viewModelHasFilterOptions = viewModel.hasFilterOptions();
                        // read viewModel.messageListener
                        viewModelMessageListener = viewModel.getMessageListener();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorState
                        viewModelErrorState = viewModel.errorState;
                    }
                    // Moves observer 1 onto errorState, which is read as a field rather than
                    // through a getter.
                    updateLiveDataRegistration(1, viewModelErrorState);


                if (viewModelErrorState != null) {
                    // read viewModel.errorState.getValue()
                    viewModelErrorStateValue = viewModelErrorState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // show the active search as "query first second" in the search field
            Context context = this.searchInput.getContext();
            // Example: enteredText "tea" with getFilterLabel returning "A" and "B" gives "tea A
            // B"; a null filter value, or one without search info, clears the field to an empty
            // string.
            this.searchInput.setText(viewModelFilterModelValue != null && CoroutineUtils.hasSearchInfo(viewModelFilterModelValue)
                    ? viewModelFilterModelValue.enteredText + " " + CoroutineUtils.getFilterLabel(viewModelFilterModelValue.selectedField, context)
                    + " " + CoroutineUtils.getFilterLabel(viewModelFilterModelValue.selectedGrade, context) : "");
            // Receives the filter value even when it is null.
            CoroutineUtils.bindFilterButton(this.fab, viewModelFilterModelValue);
            // The search layout is visible only while hasSearchInfo reports search data for the
            // current value.
            this.searchLayout.setVisibility(CoroutineUtils.hasSearchInfo(viewModelFilterModelValue) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            CoroutineUtils.bindMessageListener(this.message, viewModelMessageListener);
            // The fab is GONE when there is no view model or it reports no filter options.
            this.fab.setVisibility(viewModelHasFilterOptions ? View.VISIBLE : View.GONE);
            CoroutineUtils.bindFilterOptions(this.recyclerView, viewModelHasFilterOptions);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Null when the view model, its errorState LiveData or that LiveData's value is
            // missing.
            this.message.applyState(viewModelErrorStateValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set once on the initial pass, after the state-dependent updates above.
            this.fab.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Local ids match the indices used with updateLiveDataRegistration, which is what
                // makes these casts hold.
                return onChangeViewModelFilterModel((LiveData<FilterModel>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorState((LiveData<MessageState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterModel(LiveData<FilterModel> ViewModelFilterModel, int fieldId) {
        // Only fieldId 0 counts; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorState(LiveData<MessageState> ViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 is the only accepted variable; other ids return false, and a value of the wrong
        // type fails the cast.
        if (10 == variableId) {
            setViewModel((ir.belvivia.clive.viewmodel.ContentsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ContentsListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces property 10 before scheduling the pass that applies the new view model.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.filterModel
        flag 1 (0x2L): viewModel.errorState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
