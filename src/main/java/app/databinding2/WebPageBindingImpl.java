/*
 * Binds a web page layout to its view model's error state, which is shown through a MessageView.
 * setViewModel stores the model and marks bit 1. executeBindings then registers the model's
 * errorState LiveData in observed slot 0 and applies its current value. When that LiveData
 * changes, onFieldChange marks bit 0 so the next pass reapplies the new value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import dev.elsazo.android.viewmodel.ElsazoViewModel;
import dev.elsazo.android.widget.MessageView;

import app.viewmodel2.WebPageViewModel;
import ir.cllive.android.R;
import dev.elsazo.android.widget.model.MessageState;

public class WebPageBindingImpl extends WebPageBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // bit 0: message live data changed, bit 1: view model changed, bit 2: initial bind
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final MessageView messageView;

    static {
        // Only the WebView is found by id, in slot 2; the root and the message view are tagged at
        // slots 0 and 1.
        viewsWithIds.put(R.id.web_view, 2);
    }

    public WebPageBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, viewsWithIds));
    }

    private WebPageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 1 reserves the single observed slot, used for errorState.
        super(component, view, 1, (WebView) bindings[2]);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read through the base view model type, which holds errorState.
        ElsazoViewModel viewModel = this.viewModel;
        // Any of the three bits triggers the same work, since all of them can change the message.
        long changed = dirtyFlags & 7L;
        MessageState message = null;
        if (changed != 0L) {
            LiveData messageData;
            if (viewModel != null) {
                messageData = viewModel.errorState;
            } else {
                messageData = null;
            }
            // Moves the observer to the current LiveData, or drops it when there is none; LiveData
            // updates reach this binding only while a lifecycle owner is set.
            updateLiveDataRegistration(0, messageData);
            if (messageData != null) {
                message = (MessageState) messageData.getValue();
            }
        }
        if (changed != 0L) {
            // A null message, from a missing model, LiveData or value, is still applied.
            messageView.applyState(message);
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
        // Only slot 0 exists; LiveData changes are reported with field id 0, which sets bit 0 and
        // returns true.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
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
        // Id 10 is the view model; other ids return false.
        if (10 == variableId) {
            setViewModel((WebPageViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(WebPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
