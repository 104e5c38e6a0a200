/*
 * Binds an installment title row: when the item changes, or on the first pass, executeBindings
 * writes the payment's order reference into the order-number view and its display title into the
 * title view. setVariable is the only path for the item; it marks bit 0 of dirtyFlags and requests
 * a rebind. The constructor sets bit 1 so that the first pass runs even without an item.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem;
import app.model.PaymentBase;
import ir.cllive.android.R;

public class InstallmentTitleRowBindingImpl extends InstallmentTitleRowBinding {

    /**
     * Bit 0: installmentItem changed, bit 1: initial bind.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView orderNumberView;

    /**
     * Maps the text_title view id to slot 3 of the bindings array, because that view is found by
     * id rather than by binding tag.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.text_title, 3);
    }

    public InstallmentTitleRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, VIEW_IDS));
    }

    private InstallmentTitleRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 becomes titleView; slot 3, the text_title view, is the base constructor's second
        // view argument.
        super(bindingComponent, root, 0,
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        orderNumberView = (MaterialTextView) bindings[1];
        orderNumberView.setTag(null);
        titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleInstallment = null;
        ListItem.InstallmentHistoryTitleItem installmentItem = this.installmentItem;
        String stringUtilsSplitTurnBlankDisplayValue = null;

        // The mask 0b11 covers both bits, so any change rewrites both texts; for example, the
        // first pass has flags 0b10, and 0b10 & 0b11 is non-zero.
        if ((dirtyFlags & 0b11L) != 0) {
            TextView orderNumberView = this.orderNumberView;
            Intrinsics.checkNotNullParameter(orderNumberView, "$this$setOrderNumber");
            // Each text stays null when the item or its payment model is null, which clears the
            // view.
            if (installmentItem != null) {
                PaymentBase.PaymentHistory paymentModel = installmentItem.paymentModel;
                if (paymentModel != null) {
                    stringUtilsSplitTurnBlankDisplayValue = paymentModel.orderReference;
                }
            }
            orderNumberView.setText(stringUtilsSplitTurnBlankDisplayValue);

            TextView titleView = this.titleView;
            Intrinsics.checkNotNullParameter(titleView, "$this$setInstallmentItemInfo");
            if (installmentItem != null) {
                PaymentBase.PaymentHistory paymentModel2 = installmentItem.paymentModel;
                if (paymentModel2 != null) {
                    titleInstallment = paymentModel2.displayPaymentTitle;
                }
            }

            titleView.setText(titleInstallment);


        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false, telling the caller this layout has no
        // such variable.
        if (6 == variableId) {
            installmentItem = (ListItem.InstallmentHistoryTitleItem) variable;

            synchronized (this) {
                dirtyFlags |= 0b1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

}
