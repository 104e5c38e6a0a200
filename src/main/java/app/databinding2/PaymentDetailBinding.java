/*
 * Wires a payment detail layout that has several root views to thirteen text views held by
 * TextFieldsBinding, without any bound expressions. The constructor finds the views across all
 * roots, clears their tags, tags the roots and schedules one rebind. That rebind's executeBindings
 * only clears the dirty flag, and since nothing here sets a flag again, hasPendingBindings then
 * stays false.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class PaymentDetailBinding extends TextFieldsBinding {

    public long mDirtyFlags = -1L;

    public PaymentDetailBinding(
            final DataBindingComponent bindingComponent,
            final View[] roots) {
        // mapBindings scans every root into 13 slots; slot 0 goes to the last argument of the
        // superclass constructor.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 13, null));
    }

    private PaymentDetailBinding(
            final DataBindingComponent bindingComponent,
            final View[] roots,
            final Object[] bindings) {
        // The slots are passed in the order the superclass constructor expects, not in numeric
        // order. Swapping two entries would cast each view into the other's field.
        super(bindingComponent, roots[0], 0
            ,(MaterialTextView) bindings[2]
            ,(MaterialTextView) bindings[1]
            ,(MaterialTextView) bindings[3]
            ,(MaterialTextView) bindings[5]
            ,(MaterialTextView) bindings[4]
            ,(MaterialTextView) bindings[6]
            ,(MaterialTextView) bindings[8]
            ,(MaterialTextView) bindings[7]
            ,(MaterialTextView) bindings[9]
            ,(MaterialTextView) bindings[11]
            ,(MaterialTextView) bindings[10]
            ,(MaterialTextView) bindings[12]
            ,(MaterialTextView) bindings[0]
        );
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.llLabelThree.setTag(null);
        this.llLabelFour.setTag(null);
        this.llLabelFive.setTag(null);
        this.llLabelSix.setTag(null);
        this.llLabelSeven.setTag(null);
        this.llLabelEight.setTag(null);
        this.llLabelNine.setTag(null);
        this.llLabelTen.setTag(null);
        this.auctionLabel.setTag(null);
        this.chatSessionUsernameLabel.setTag(null);
        this.chatSessionUsernameText.setTag(null);
        // setRootTag stores this binding on each of the roots rather than on a single root view.
        setRootTag(roots);
        synchronized (this) {
            // Bit 0x1 only forces a single pass, and that pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // this layout has no bound expressions
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so no change is ever
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
