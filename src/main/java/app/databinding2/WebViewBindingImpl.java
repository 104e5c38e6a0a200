/*
 * Binds a ConfigViewModel's error-state LiveData to a MessageView next to a WebView; the WebView
 * itself gets no binding. The constructor sets bit 4 for the first pass, setViewModel sets bit 2,
 * and a change in the observed errorState sets bit 1 through onFieldChange. Any of these makes
 * executeBindings re-register the observer and push the current MessageState into the message
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import dev.elsazo.android.widget.MessageView;

import app.viewmodel.ConfigViewModel;

import ir.cllive.android.R;
import dev.elsazo.android.widget.model.MessageState;

public class WebViewBindingImpl extends WebViewBinding {

    public final ConstraintLayout rootLayout;
    public final MessageView messageView;
    /**
     * Bits: 1 error state changed, 2 view model replaced, 4 initial bind.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The WebView is found by ID into slot 2 of the three-slot array; slots 0 and 1 hold the
        // root layout and the message view.
        viewIndexes.put(R.id.web_view, 2);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIndexes));
    }

    // The views are mapped once and handed over here, so the super call can use them.
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0, used for the errorState LiveData.
        super(bindingComponent, root, 1, (WebView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (MessageView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);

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
            this.dirtyFlags = 0;
        }
        ConfigViewModel viewModel = this.viewModel;
        MessageState errorStateErrorState = null;
        LiveData<MessageState> errorState = null;

        // 7 covers all three bits, so every trigger re-reads errorState; with a null view model,
        // null is registered and the message view gets a null state.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                errorState = viewModel.errorState;
            }

            // Registering on slot 0 makes later errorState updates arrive in onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, errorState);
            if (errorState != null) {
                errorStateErrorState = errorState.getValue();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            this.messageView.applyState(errorStateErrorState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings;
        synchronized (this) {
            hasPendingBindings = this.dirtyFlags != 0;
        }
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((ConfigViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ConfigViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 alone is enough: 2 & 7 is nonzero, so the next pass moves the observer to the
            // new view model's errorState.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged;
        // Only slot 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0:
                fieldChanged = onChangeViewModelNetworkResource((LiveData) object, fieldId);
                break;
            default:
                fieldChanged = false;
                break;
        }
        return fieldChanged;
    }

    private boolean onChangeViewModelNetworkResource(LiveData<MessageState> messageStateLiveData, int fieldId) {
        boolean changed = false;
        // Only fieldId 0 sets bit 1; any other id leaves the binding clean.
        if (0 == fieldId) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}
