/*
 * Binds a CodeModel to a code-entry form: the submit button shows either a check or a remove
 * action, and the input is filled and locked once a code has been entered. setItem and
 * setViewModel store their value, set a dirty bit and request a rebind; executeBindings later
 * consumes those bits and updates the views. A button click reaches notifyClick through a
 * PositionClickListener, which forwards the button's id to the view model read at click time.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ui.listeners.PositionClickListener;
import app.event.CodeModel;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.CheckoutBasketViewModel;

public class CheckoutCodeBinding extends CheckoutCodeBaseBinding implements PositionClickListener.PositionClickCallback {

    // dirty flags: 0x1 item, 0x2 viewModel, 0x4 click listener not bound yet
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    // callbacks
    public final View.OnClickListener mCallback1;

    public CheckoutCodeBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // mapBindings collects three views: slot 0 is the root ConstraintLayout, slot 1 the input
        // and slot 2 the button, which the private constructor casts in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    private CheckoutCodeBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
    );
        // mapBindings has already used the view tags to find the views, so each tag is cleared
        // once the view is held in a field.
        this.submitButton.setTag(null);
        this.codeInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under the dataBinding tag lets library lookups on the root view
        // return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The source id 1 is never checked by notifyClick, because this layout has a single
        // callback.
        this.mCallback1 = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only bit 0x4 is set, so the first pass attaches the click listener. Because the 0x5
            // mask also matches 0x4, that pass also applies the empty-item state: check text,
            // empty input and input enabled.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than the item and the view model return false, which tells the caller the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setItem((CodeModel) variable);
        }
        else if (10 == variableId) {
            setViewModel((CheckoutBasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(CodeModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so an update made during a binding pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CheckoutBasketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void notifyClick(int sourceId , View view) {
        // localize variables for thread safety
        CheckoutBasketViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            if (view != null) {
                // The id passed is the one executeBindings copied from item.buttonId, so once an
                // item is bound the view model receives that id rather than the layout's id.
                viewModel.onButtonClick(view.getId());
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits set afterwards by a
            // setter start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CodeModel item = mItem;

        // Bit 0x4 is set only by the constructor, so the listener is attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
        // The 0x5 mask matches an item change or the first pass. A change of only the view model
        // (0x2) skips view updates, because the view model is read only when the button is
        // clicked.
        if ((dirtyFlags & 0x5L) != 0) {
            {
                MaterialButton button = submitButton;
                // With no item, the button keeps its current id.
                button.setId(item != null ? item.buttonId : button.getId());
                String buttonCode = (item != null ? item.enteredCode : null);
                // an entered code can be removed, otherwise it has to be checked first
                if (buttonCode != null && buttonCode.length() > 0) {

                    // For enteredCode "AB12" the button becomes a remove button with a cross icon
                    // and a transparent white tint; for null or "" the else branch shows the check
                    // button instead.
                    button.setText(R.string.button_remove);
                    button.setIconResource(R.drawable.ic_cross_white);
                    button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), R.color.appWhiteTransparent)));
                }
                else {

                    button.setText(R.string.button_check);
                    // The icon is cleared explicitly so that a button which showed the cross does
                    // not keep it after the code is removed.
                    button.setIcon(null);
                    button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), R.color.tertiaryButtonBackgroundNormal)));
                }
            }
            {
                String viewModelValue = (item != null ? item.enteredCode : null);
                // A null item writes null, which leaves the input empty.
                codeInput.setText(viewModelValue);
            }
            {
                String enteredCode = (item != null ? item.enteredCode : null);
                // The input is editable only while no code is entered, matching the check branch
                // above; for "AB12" it stays disabled until the code is cleared.
                codeInput.setEnabled(enteredCode == null || enteredCode.length() == 0);
            }
        }
    }
}
