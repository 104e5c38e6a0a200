/*
 * Fills a cash payment history row from a CashPaymentHistoryItem held in the inherited
 * mPaymentItem field. setVariable stores the item, marks bit 0 and requests a rebind. On an item
 * or initial change, executeBindings copies the title, order reference, date and amount into their
 * texts. It then derives a status label, color and icon from the first paid item's status: each
 * recognised status returns once its view is styled, and anything else ends with the status view
 * invisible.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem.CashPaymentHistoryItem;
import app.model.PaymentBase;
import ir.cllive.android.R;
import ir.belvivia.clive.data.PaidItemModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class PaymentHistoryCashItemBindingImpl extends PaymentHistoryCashRowBinding {
    // bit 0: item changed, bit 1: initial bind
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView referenceCodeText;
    public final MaterialTextView dateText;
    public final MaterialTextView amountText;
    public final MaterialTextView statusText;

    public PaymentHistoryCashItemBindingImpl(DataBindingComponent component, View view) {
        // Collects the six tagged views, the root at slot 0 and the texts in slots 1 to 5, as the
        // private constructor reads them.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null));
    }

    private PaymentHistoryCashItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 0 means no observables are watched, so onFieldChange has nothing to
        // handle.
        super(component, view, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (MaterialTextView) bindings[1];
        titleText.setTag(null);
        referenceCodeText = (MaterialTextView) bindings[2];
        referenceCodeText.setTag(null);
        dateText = (MaterialTextView) bindings[3];
        dateText.setTag(null);
        amountText = (MaterialTextView) bindings[4];
        amountText.setTag(null);
        statusText = (MaterialTextView) bindings[5];
        statusText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial-bind bit remains, so the first pass fills every text even before an
            // item is set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and cleared under the lock, so a setVariable call during this
            // pass marks bit 0 again and triggers another pass.
            this.dirtyFlags = 0L;
        }
        CashPaymentHistoryItem item = this.mPaymentItem;
        // Mask 3 is the item bit plus the initial bit; the class has no other flags.
        if ((dirtyFlags & 3L) != 0L) {
            TextView titleText = this.titleText;
            String status = null;
            PaymentBase.PaymentHistory payment;
            String title;
            // Each text reads through item and paymentModel, and either one being null clears that
            // text.
            if (item != null && (payment = item.paymentModel) != null) {
                title = payment.title;
            } else {
                title = null;
            }
            titleText.setText(title);
            TextView referenceCodeText = this.referenceCodeText;
            PaymentBase.PaymentHistory payment1;
            String referenceCode;
            if (item != null && (payment1 = item.paymentModel) != null) {
                referenceCode = payment1.orderReference;
            } else {
                referenceCode = null;
            }
            referenceCodeText.setText(referenceCode);
            TextView dateText = this.dateText;
            PaymentBase.PaymentHistory payment3;
            String date;
            if (item != null && (payment3 = item.paymentModel) != null) {
                date = payment3.establishedAtText;
            } else {
                date = null;
            }
            dateText.setText(date);
            TextView amountText = this.amountText;
            // The amount comes from the row item, not from the payment model.
            amountText.setText(item != null ? item.amount : null);
            MaterialTextView statusText = this.statusText;
            // Made visible first so that a row left invisible by an earlier unknown status shows
            // again.
            statusText.setVisibility(View.VISIBLE);
            if (item != null) {
                PaymentBase.PaymentHistory payment4 = item.paymentModel;
                if (payment4 != null) {
                    List<PaidItemModel.History> histories = payment4.payedItems;
                    if (histories != null) {
                        // Only the first paid item's status is used; an empty or null list leaves
                        // status null.
                        PaidItemModel.History history = CollectionsKt.firstOrNull(histories);
                        if (history != null) {
                            status = history.status;
                        }
                    }
                }
            }
            // The null check is needed because a switch on a null String throws
            // NullPointerException.
            if (status != null) {
                switch (status) {
                    // Each case sets a label, a text color resolved from the view's context and a
                    // start-side icon, then returns, which skips the hide step below. For example,
                    // pending gives the pending label, color and icon.
                    case "success":
                        statusText.setText(R.string.payment_status_success);
                        statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.statusSuccess));
                        // The start side follows layout direction, so the icon sits on the right
                        // in right-to-left layouts.
                        statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_success, 0, 0, 0);
                        return;
                    case "inProgress":
                        statusText.setText(R.string.payment_status_in_progress);
                        statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.statusInProgress));
                        statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_in_progress, 0, 0, 0);
                        return;
                    case "failed":
                        statusText.setText(R.string.payment_status_failed);
                        statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.statusFailed));
                        statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_failed, 0, 0, 0);
                        return;
                    case "pending":
                        statusText.setText(R.string.payment_status_pending);
                        statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.statusPending));
                        statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pending, 0, 0, 0);
                        return;
                    // Unrecognised values, including ones that differ only in case, fall through
                    // to the hide step; color and icon keep their previous values, unseen while
                    // the view is invisible.
                    default:
                        break;
                }
            }
            // unknown or missing status
            statusText.setVisibility(View.INVISIBLE);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (6 == variableId) {
            // Id 6 is the only variable; it stores the item, marks bit 0 and notifies property 6.
            mPaymentItem = (CashPaymentHistoryItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
