/*
 * Binds a checkout layout to a CheckoutViewModel. The view model's payment-enabled LiveData shows
 * or hides a submit button, and its error-state LiveData is fed into a MessageView. The view
 * model's message listener is handed to that view, and submit-button clicks are forwarded to the
 * view model by view id. setViewModel and the two LiveData observers only set bits in mDirtyFlags
 * and ask for a rebind; executeBindings later takes and clears those bits under the object lock
 * and reapplies only the parts they cover. Bit 0x8 is set once in the constructor, so the first
 * pass applies everything, including the click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import dev.elsazo.android.widget.MessageView;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.CheckoutViewModel;
import ui.listeners.PositionClickListener;
import common.utils.CoroutineUtils;
import dev.elsazo.android.widget.model.MessageState;

public class CheckoutBindingImpl extends CheckoutBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps the view with id view_root to slot 3 of the array built by mapBindings, so that view is
     * found by its id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_root, 3);
    }
    /**
     * Starts at -1L, but the constructor overwrites it with only the initial-binding bit before
     * the first rebind is requested.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout root;
    public final MessageView message;
    /**
     * Built once in the constructor and calls back into notifyClick, which is why the class
     * implements PositionClickCallback.
     */
    public final View.OnClickListener mCallback;

    public CheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds a 4-slot view array from the inflated tree, which the private constructor unpacks
        // by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private CheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two LiveData registrations
        // (ids 0 and 1) made in executeBindings.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[1]
                , (LinearLayoutCompat) bindings[3]
                );
        this.submitButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.message = (MessageView) bindings[2];
        this.message.setTag(null);
        // Tags the root view with this binding so lookups starting from the root view can return
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback = new PositionClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Schedules the first pass, which sees only bit 0x8; since the masks 0xd, 0xe and 0xc each
        // include that bit, every block runs on this pass.
        requestRebind();
    }

    @Override
    public final void notifyClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        CheckoutViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The position argument is ignored; a click is forwarded only when both a view model and
        // the clicked view exist, otherwise it is dropped.
        if (viewModelJavaLangObjectNull && view != null) {




            viewModel.onClick(view.getId());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives
            // mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isPaymentEnabled
        LiveData<Boolean> viewModelIsPaymentEnabled = null;
        // viewModel.errorState
        LiveData<MessageState> viewModelErrorState = null;
        // viewModel.errorState value
        MessageState viewModelErrorStateValue = null;
        // viewModelIsPaymentEnabled safe unboxed
        boolean viewModelIsPaymentEnabledBoolean = false;
        // viewModel.messageListener
        MessageView.Callbacks viewModelMessageListener = null;
        // viewModel
        CheckoutViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the payment flag is reread when its LiveData emits, when the
            // view model is replaced, or on the initial pass.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPaymentEnabled
                        viewModelIsPaymentEnabled = viewModel.isPaymentEnabled();
                    }
                    // Moves observer 0 onto the current LiveData; with no view model it receives
                    // null, which drops the observation.
                    updateLiveDataRegistration(0, viewModelIsPaymentEnabled);


                // safeUnbox turns a null LiveData or a missing value into false, so the button
                // stays hidden until the LiveData holds true.
                viewModelIsPaymentEnabledBoolean = ViewDataBinding.safeUnbox(viewModelIsPaymentEnabled != null ? viewModelIsPaymentEnabled.getValue() : null);
            }
            // 0xe is 0x2|0x4|0x8, the same pattern applied to the error state.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorState
                        viewModelErrorState = viewModel.getErrorState();
                    }
                    updateLiveDataRegistration(1, viewModelErrorState);


                if (viewModelErrorState != null) {
                    // read viewModel.errorState.getValue()
                    viewModelErrorStateValue = viewModelErrorState.getValue();
                }
            }
            // 0xc covers only a view-model swap and the initial pass; the message listener is a
            // plain value that is not observed, so it is refreshed only then.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageListener
                        viewModelMessageListener = viewModel.getMessageListener();
                    }


            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener is attached once, on the initial pass.
            this.submitButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.submitButton.setVisibility(viewModelIsPaymentEnabledBoolean ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when no view model is set.
            CoroutineUtils.bindMessageListener(this.message, viewModelMessageListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes null when the view model, its errorState LiveData or that LiveData's value is
            // missing.
            this.message.applyState(viewModelErrorStateValue);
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
                // Local field ids match the indices given to updateLiveDataRegistration, and the
                // casts rely on that pairing.
                return onChangeViewModelIsPaymentEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorState((LiveData<MessageState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPaymentEnabled(LiveData<Boolean> ViewModelIsPaymentEnabled, int fieldId) {
        // Only fieldId 0 marks the payment bit dirty; returning true makes the base class request
        // a rebind, while false leaves the change ignored.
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
        // Variable id 10 is the only one accepted; any other id returns false and the value is
        // ignored, and a value of the wrong type fails the cast with ClassCastException.
        if (10 == variableId) {
            setViewModel((ir.belvivia.clive.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 10 before scheduling the rebind that applies the new view
        // model.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isPaymentEnabled
        flag 1 (0x2L): viewModel.errorState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
