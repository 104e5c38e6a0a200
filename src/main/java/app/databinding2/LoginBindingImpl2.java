/*
 * Binds a phone-login layout to a LoginViewModel. A PhoneTextWatcher copies each edit of the phone
 * field into the view model and sets its isSendingEnabled LiveData. That LiveData, observed as
 * local field 0, enables the login button, and the errorMessage LiveData, field 1, shows an error
 * on the phone layout. Button clicks and editor actions reach the view model by view id through
 * notifyClick and handleEditorAction. Observers and setViewModel only set mDirtyFlags bits and
 * request a rebind; executeBindings clears them under the lock and reruns only the matching
 * blocks.
 */
package app.databinding2;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.belvivia.clive.viewmodel.LoginViewModel;
import ir.belvivia.clive.widget.AppTextInputLayout;
import ui.listeners.EditorActionListener;
import ui.listeners.PositionClickListener;
import dev.elsazo.android.widget.model.MessageState;

public class LoginBindingImpl2 extends LoginBinding3 implements PositionClickListener.PositionClickCallback, EditorActionListener.EditorActionCallback {

    /**
     * Created lazily in executeBindings the first time a view model is present, then reused; each
     * later view-model swap only retargets its viewModel field.
     */
    public PhoneTextWatcher watcher;
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout root;
    public final View.OnClickListener mCallback;
    public final TextView.OnEditorActionListener mEditorActionCallback;

    public LoginBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // No id map is given; the 4 slots are unpacked by index in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
    }

    private LoginBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[3]
                , (TextInputEditText) bindings[2]
                , (AppTextInputLayout) bindings[1]
                );
        this.loginButton.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The click and editor-action listeners are built once here, each with its own id, and
        // call back into notifyClick and handleEditorAction.
        mCallback = new PositionClickListener(this, 2);
        mEditorActionCallback = new EditorActionListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static class PhoneTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        public LoginViewModel viewModel;

        @Override
        public void afterTextChanged(Editable arg0) {
            LoginViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                // throw null raises a NullPointerException, so an edit made while no view model is
                // attached fails rather than being dropped.
                throw null;
            }
            String phoneNumber;
            // A null Editable is stored as an empty string.
            if (arg0 == null || (phoneNumber = arg0.toString()) == null) {
                phoneNumber = "";
            }
            // Example: "09123456789" has 11 characters and starts with "09", so sending is
            // enabled, while "0912345678" (10 characters) or "19123456789" disables it; setValue
            // notifies observer 0, which sets bit 0x1 so the next pass updates the login button.
            viewModel.enteredPhoneNumber = phoneNumber;
            // sending is enabled only for 11 characters starting with "09"
            viewModel.isSendingEnabled.setValue(arg0 != null && arg0.length() != 0 && arg0.length() == 11
                    && arg0.toString().startsWith("09"));
        }
    }

    @Override
    public final boolean handleEditorAction(int key, TextView view, int event, KeyEvent keyEventNullable) {
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Returns the view model's answer, which tells the platform whether the action was
        // consumed; with no view model or view the action is reported as unhandled.
        if (viewModelJavaLangObjectNull && view != null) {


            return viewModel.onEditorAction(view.getId(), event, keyEventNullable);
        }
        return false;
    }
    @Override
    public final void notifyClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The position is ignored; the click is dropped when no view model or view is present.
        if (viewModelJavaLangObjectNull && view != null) {




            viewModel.onClick(view.getId());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags together with reading them, under the lock, lets changes made
            // during this pass set fresh bits for another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelIsSendingEnabled
        boolean viewModelIsSendingEnabled = false;
        // viewModel.isSendingEnabled
        LiveData<Boolean> viewModelIsSendingEnabled1 = null;
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel.isSendingEnabled value
        Boolean viewModelIsSendingEnabledValue = null;
        // viewModel.errorMessage
        LiveData<MessageState> viewModelErrorMessage1 = null;
        // watcher
        PhoneTextWatcher watcher = null;
        // viewModel.errorMessage value
        MessageState viewModelErrorMessageValue = null;



        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc covers a view-model swap and the first pass; with no view model the local
            // watcher stays null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                watcher = this.watcher;
                if (watcher == null) {
                    watcher = new PhoneTextWatcher();
                    this.watcher = watcher;
                }
                watcher.viewModel = viewModel;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSendingEnabled
                        viewModelIsSendingEnabled1 = viewModel.isSendingEnabled;
                    }
                    // Moves observer 0 onto isSendingEnabled, or drops it when no view model is
                    // set.
                    updateLiveDataRegistration(0, viewModelIsSendingEnabled1);


                if (viewModelIsSendingEnabled1 != null) {
                    // read viewModel.isSendingEnabled.getValue()
                    viewModelIsSendingEnabledValue = (Boolean) viewModelIsSendingEnabled1.getValue();
                }


                // A null LiveData or value unboxes to false, which leaves the button disabled.
                viewModelIsSendingEnabled = ViewDataBinding.safeUnbox(viewModelIsSendingEnabledValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage1 = viewModel.errorMessage;
                    }
                    // Moves observer 1 onto errorMessage, or drops it when no view model is set.
                    updateLiveDataRegistration(1, viewModelErrorMessage1);


                if (viewModelErrorMessage1 != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageValue = (MessageState) viewModelErrorMessage1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.loginButton.setEnabled(viewModelIsSendingEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both listeners are attached once, on the initial pass.
            this.loginButton.setOnClickListener(mCallback);
            this.phoneInput.setOnEditorActionListener(mEditorActionCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setTextWatcher replaces whatever watcher it tracked on phoneInput before; when the
            // local watcher is null, the old one is removed and none is added.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, watcher, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextInputLayout phoneLayout = this.phoneLayout;
            // Error display is enabled on every pass; a null MessageState passes null to setError,
            // which clears the shown error.
            phoneLayout.setErrorEnabled(true);
            phoneLayout.setError(viewModelErrorMessageValue != null ? viewModelErrorMessageValue.message : null);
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
                // Local ids match the indices used with updateLiveDataRegistration, so each cast
                // matches the LiveData registered there.
                return onChangeViewModelIsSendingEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage((LiveData<MessageState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSendingEnabled(LiveData<Boolean> ViewModelIsSendingEnabled, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(LiveData<MessageState> ViewModelErrorMessage, int fieldId) {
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
        // Id 3 is the only accepted variable; other ids return false, and a value of the wrong
        // type fails the cast.
        if (3 == variableId) {
            setViewModel((ir.belvivia.clive.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces property 3 before scheduling the pass that applies the new view model and
        // retargets the watcher.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isSendingEnabled
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
