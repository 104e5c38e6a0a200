/*
 * Fills an installment row from an InstallmentHistoryRowItem and forwards pay-button taps, with
 * the button's id, to a ViewClickHolder. Setters OR a bit into dirtyFlags and request a rebind. On
 * an item or initial change, executeBindings sets the row background, the pay button's state, the
 * title and amount texts and the border drawable. The button state and the border are chosen by
 * the substring found in the paid item's status, and the button's click listener is attached only
 * on the first pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem.InstallmentHistoryRowItem;
import app.list.adapter.BaseRowAdapter.ViewClickHolder;
import ui.listeners.PositionClickListener;
import ir.cllive.android.R;
import ir.belvivia.clive.data.PaidItemModel;
import common.utils.CoroutineUtils;
import kotlin.text.StringsKt;

public class ListRowPaymentHistoryInstallmentItemBindingImpl extends ListRowPaymentHistoryInstallmentItemBinding
        implements PositionClickListener.PositionClickCallback {
    // bit 0: listener changed, bit 1: item changed, bit 2: initial bind
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final MaterialButton payButton;
    public final MaterialTextView titleText;
    public final MaterialTextView amountText;
    public final View.OnClickListener clickListener;

    public ListRowPaymentHistoryInstallmentItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null));
    }

    private ListRowPaymentHistoryInstallmentItemBindingImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        // Slot 1 of the mapped array is the border view, which the base class keeps.
        super(component, view, 0, (View) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        payButton = (MaterialButton) bindings[2];
        payButton.setTag(null);
        titleText = (MaterialTextView) bindings[3];
        titleText.setTag(null);
        amountText = (MaterialTextView) bindings[4];
        amountText.setTag(null);
        paidItemBorder.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only the initial-bind bit remains, so the first pass fills every view and wires the
            // pay button.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void notifyClick(int sourceId, View view) {
        ViewClickHolder listener = this.listener;
        InstallmentHistoryRowItem item = this.item;
        // The clicked view's id is passed so one holder can tell which view fired; with no
        // listener or no view the tap is dropped, and the item may be null.
        if (listener != null && view != null) {
            listener.onViewClick(view.getId(), item);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InstallmentHistoryRowItem item = this.item;
        if ((6L & dirtyFlags) != 0L) {
            View root = this.rootLayout;
            String amount = null;
            Integer position;
            // A missing item leaves position null, which falls to the normal background, as does
            // any value other than 3.
            if (item != null) {
                position = item.positionType;
            } else {
                position = null;
            }
            // the last row gets rounded bottom corners
            root.setBackgroundResource(position == null || position.intValue() != 3 ? R.drawable.normal_background
                    : R.drawable.bottom_rounded_corner_background);
            MaterialButton payButton = this.payButton;
            // The button is reset to visible, enabled, pay text and no icon on every pass, so
            // state from an earlier item never carries over; the status checks below then override
            // it.
            payButton.setVisibility(View.VISIBLE);
            payButton.setText(R.string.button_pay);
            payButton.setEnabled(true);
            payButton.setIcon(null);
            PaidItemModel.History history1;
            String state;
            if (item != null && (history1 = item.paidItem) != null) {
                state = history1.status;
            } else {
                state = null;
            }
            // The checks are case-sensitive substring tests and done is checked first: a status
            // containing done disables the button and shows the paid text with a tick icon.
            if (state != null && StringsKt.contains(state, "done", false)) {
                payButton.setEnabled(false);
                payButton.setText(R.string.button_paid);
                payButton.setIconResource(R.drawable.ic_tick_green);
            } else if ((state == null || !StringsKt.contains(state, "candidateToPay", false))
                    && (state == null || !StringsKt.contains(state, "nearestToPay", false))
                    && (state == null || !StringsKt.contains(state, "expiredPay", false))) {
                // Reached when the status is null or contains none of candidateToPay, nearestToPay
                // and expiredPay; the button keeps its space but is hidden. For example,
                // expiredPay keeps the visible, enabled pay button.
                payButton.setVisibility(View.INVISIBLE);
            }
            // The state helper gets the whole row item, a null one included, before the paid
            // item's title is set.
            CoroutineUtils.bindInstallmentState(this.titleText, item);
            TextView titleText = this.titleText;
            PaidItemModel.History history2;
            String title;
            if (item != null && (history2 = item.paidItem) != null) {
                title = history2.displayTitle;
            } else {
                title = null;
            }
            titleText.setText(title);
            CoroutineUtils.bindInstallmentState(this.amountText, item);
            TextView amountText = this.amountText;
            // amount stays null unless both the item and its paid item exist, and a null amount
            // clears the text.
            if (item != null) {
                PaidItemModel.History history3 = item.paidItem;
                if (history3 != null) {
                    amount = history3.displayAmount;
                }
            }
            amountText.setText(amount);
            View border = this.paidItemBorder;
            // The border starts as the payable drawable and is replaced by the first match in
            // order: done, then candidateToPay (which keeps payable), then nearestToPay, then
            // expiredPay. For example, nearestToPay gives the deadline-near border, and a null
            // status keeps payable.
            int borderResource = R.drawable.payable_payment_border;
            PaidItemModel.History history4;
            String doneState;
            if (item != null && (history4 = item.paidItem) != null && (doneState = history4.status) != null
                    && StringsKt.contains(doneState, "done", false)) {
                borderResource = R.drawable.done_passed_payment_border;
            } else {
                PaidItemModel.History history5;
                String candidateState;
                // A status containing candidateToPay skips the remaining checks, so it keeps the
                // payable border even if it also contains a later keyword.
                if (item == null || (history5 = item.paidItem) == null || (candidateState = history5.status) == null
                        || !StringsKt.contains(candidateState, "candidateToPay", false)) {
                    PaidItemModel.History history6;
                    String nearestState;
                    if (item != null && (history6 = item.paidItem) != null && (nearestState = history6.status) != null
                            && StringsKt.contains(nearestState, "nearestToPay", false)) {
                        borderResource = R.drawable.deadline_near_payment_border;
                    } else if (item != null) {
                        PaidItemModel.History history7 = item.paidItem;
                        if (history7 != null) {
                            String expiredState = history7.status;
                            if (expiredState != null && StringsKt.contains(expiredState, "expiredPay", false)) {
                                borderResource = R.drawable.deadline_passed_payment_border;
                            }
                        }
                    }
                }
            }
            border.setBackgroundResource(borderResource);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on the initial pass; the listener reads the holder at tap time.
            this.payButton.setOnClickListener(clickListener);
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
        // Id 9 routes to setListener and id 6 stores the item with bit 1; any other id returns
        // false.
        if (9 == variableId) {
            setListener((ViewClickHolder) variable);
        } else {
            if (6 != variableId) {
                return false;
            }
            item = (InstallmentHistoryRowItem) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public void setListener(ViewClickHolder listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies property 9, the same id setVariable uses for the listener.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched here.
        return false;
    }
}
