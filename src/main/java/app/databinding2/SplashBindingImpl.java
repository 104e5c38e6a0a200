/*
 * Drives the splash screen's message view from the view model. The view shows the current value of
 * the model's errorState LiveData and gets its callbacks from the model's message listener.
 * errorState is observed as local field 0, so its changes arrive in onFieldChange as bit 1;
 * setViewModel sets bit 2 and the constructor sets the first-pass bit 4. executeBindings reapplies
 * the state on any bit but rebinds the listener only for a new model or on the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import dev.elsazo.android.viewmodel.ElsazoViewModel;
import dev.elsazo.android.widget.MessageView;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.SplashViewModel;
import common.utils.CoroutineUtils;
import dev.elsazo.android.widget.model.MessageState;

public class SplashBindingImpl extends SplashBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final MessageView messageView;

    static {
        // The image has an id but no expression, so this map gives it slot 2.
        sViewsWithIds.put(R.id.image, 2);
    }

    public SplashBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sViewsWithIds));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field is reserved for errorState; slot 0 is the root and slot 1 the message
        // view.
        super(bindingComponent, view, 1, (AppCompatImageView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        messageView = (MessageView) bindings[1];
        messageView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read through its base type, which provides errorState and
        // getMessageListener.
        ElsazoViewModel viewModel = this.viewModel;
        long stateFlags = 7L & flags;
        MessageView.Callbacks listener = null;
        MessageState state;
        if (stateFlags != 0L) {
            LiveData errorState;
            if (viewModel != null) {
                errorState = viewModel.errorState;
            } else {
                errorState = null;
            }
            // Renewing the registration moves observation to the new model's LiveData; with no
            // model, observation is dropped.
            updateLiveDataRegistration(0, errorState);
            state = errorState != null ? (MessageState) errorState.getValue() : null;
            // Example: an errorState change sets bit 1 only. Since 1 & 7 is nonzero the new state
            // is applied, and since 1 & 6 is 0 the listener is left alone.
            if ((flags & 6L) != 0L && viewModel != null) {
                listener = viewModel.getMessageListener();
            }
        } else {
            state = null;
        }
        if ((flags & 6L) != 0L) {
            // With no view model, the listener passed is null.
            CoroutineUtils.bindMessageListener(this.messageView, listener);
        }
        if (stateFlags != 0L) {
            this.messageView.applyState(state);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 with fieldId 0 marks bit 1; the result says whether a rebind is
        // needed.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (10 == variableId) {
            setViewModel((SplashViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
