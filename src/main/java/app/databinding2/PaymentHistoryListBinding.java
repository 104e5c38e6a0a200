/*
 * Binds a payment history screen's MessageView to its view model. The view model's stateLiveData
 * is observed and each value is applied to the message view, and the view model's message listener
 * is attached whenever the view model changes. setViewModel and LiveData notifications both set
 * dirty bits and request a rebind. executeBindings then re-registers the LiveData, reads its
 * current value and updates the view. The recycler view is found by id and is not bound to any
 * data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import dev.elsazo.android.widget.MessageView;

import dev.elsazo.android.widget.model.MessageState;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.PaymentHistoryListViewModel;
import common.utils.CoroutineUtils;

public class PaymentHistoryListBinding extends PaymentHistoryBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags: 0x1 stateLiveData, 0x2 viewModel, 0x4 initial binding
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final dev.elsazo.android.widget.MessageView mboundView1;

    static {
        // Maps R.id.recycler to slot 2 so that mapBindings finds the recycler by its id; slots 0
        // and 1 hold the root and the message view.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public PaymentHistoryListBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private PaymentHistoryListBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // One local field slot, slot 0, is reserved for the LiveData observed in executeBindings.
        super(bindingComponent, root, 1
            ,(RecyclerView) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView1 = (dev.elsazo.android.widget.MessageView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Starting from bit 0x4 makes the first pass register the LiveData, attach the
            // listener and apply the current state, even before a view model is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentHistoryListViewModel viewModel = mViewModel;
        MessageView.Callbacks viewModelMessageListener = null;
        MessageState stateLiveDataValue;

        // The 0x7 mask matches any change: a new LiveData value, a new view model, or the first
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelStateLiveData;
            if (viewModel != null) {
                viewModelStateLiveData = viewModel.stateLiveData;
            } else {
                viewModelStateLiveData = null;
            }
            // Registering slot 0 replaces any earlier observation with the current LiveData, or
            // drops it when there is no view model, so a replaced view model stops driving the
            // view.
            updateLiveDataRegistration(0, viewModelStateLiveData);
            stateLiveDataValue = viewModelStateLiveData != null ? (MessageState) viewModelStateLiveData.getValue() : null;
            // The listener is fetched again only when the view model changed or on the first pass.
            // For example, flags of 0x1 skip this step and the listener bind below, but still
            // apply the new state.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelMessageListener = viewModel.getMessageListener();
            }
        } else {
            stateLiveDataValue = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null listener is passed when there is no view model.
                CoroutineUtils.bindMessageListener(this.mboundView1, viewModelMessageListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                this.mboundView1.applyState(stateLiveDataValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        boolean changed = false;
        // Only slot 0 is observed; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData stateLiveData = (LiveData) localFieldObj;
        // A notification with fieldId 0 marks bit 0x1. Returning true tells the base class that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Other variable ids return false.
        if (10 == variableId) {
            setViewModel((PaymentHistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(final PaymentHistoryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
