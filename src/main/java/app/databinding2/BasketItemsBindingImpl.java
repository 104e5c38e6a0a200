/*
 * Binds the basket screen's layout to a BasketItemsListViewModel. It observes three LiveData
 * values of the view model (whether there are items, the total price and an error state), pushes
 * them into the views, and turns taps on the finalize button into an event on the view model.
 * Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, and updates only the views whose bits are set.
 * Bits 0x1, 0x2 and 0x4 follow the three observed values, 0x8 the view model itself, and 0x10 the
 * first full bind.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.event.AppEvent;
import dev.elsazo.android.widget.MessageView;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.BaseListViewModel;
import ir.belvivia.clive.viewmodel.BasketItemsListViewModel;

import ui.listeners.PositionClickListener;
import common.utils.CoroutineUtils;
import dev.elsazo.android.widget.model.MessageState;

public class BasketItemsBindingImpl extends BaseBasketItemsBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Puts the recycler's id at slot 6 of the bindings array so mapBindings finds that view by id;
     * the other slots are filled from the layout's tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener finalizeClickListener;

    public final View dividerView;
    public final MaterialTextView totalLabel;
    public final MessageView messageView;
    public final MaterialTextView totalPriceText;

    /**
     * Pending-change bits. The -1 is replaced by 0x10 at the end of the constructor, so the first
     * executeBindings runs every branch, including attaching the click listener.
     */
    public long dirtyFlags = -1L;

    public BasketItemsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Asks for 7 slots, one per view used below, at indices 0 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once before the base binding is created
    private BasketItemsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (MaterialButton) bindings[2], (RecyclerView) bindings[6]);
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        super.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        this.totalPriceText = (MaterialTextView) bindings[3];
        this.totalPriceText.setTag(null);
        this.totalLabel = (MaterialTextView) bindings[4];
        this.totalLabel.setTag(null);
        this.messageView = (MessageView) bindings[5];
        this.messageView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // notifyClick does not check the id 1 given here; it checks the clicked view's id instead,
        // so this listener only acts for the finalize button.
        this.finalizeClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(BasketItemsListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes every observed value be re-read and re-registered against the new view
            // model. It leaves the click listener alone, because that needs 0x10.
            this.dirtyFlags |= 0x8L;
        }
        // 10 is the id of the view model variable, the same id that setVariable accepts.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result;
        if (10 == variableId) {
            this.setViewModel((BasketItemsListViewModel) variable);
            result = true;
        } else {
            // Any other id is reported as not handled and changes nothing.
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits and leads to another pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Long totalPriceVal = null;
        boolean hasItemsVal = false;
        BasketItemsListViewModel viewModel = this.viewModel;
        MessageView.Callbacks messageListener = null;
        MessageState errorStateVal = null;
        // 0x1F covers all five bits. Each inner mask pairs one source bit with 0x8 and 0x10. For
        // example, 0x1A = 0x2 | 0x8 | 0x10, so the total is re-read when the price changes, when
        // the view model is replaced, or on the first bind.
        if ((dirtyFlags & 0x1FL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> hasItems = (viewModel == null) ? null : viewModel.hasItems;
                // Re-registering slot 0 moves its observer onto the current view model's LiveData;
                // with no view model the slot is given null.
                this.updateLiveDataRegistration(0, hasItems);
                // safeUnbox turns a null or unset value into false, so the views below get the
                // no-items visibility.
                hasItemsVal = ViewDataBinding.safeUnbox(hasItems == null ? null : hasItems.getValue());
            }
            if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                // The message listener is not observed, so it only changes with the view model
                // (0x8) or on the first bind (0x10).
                messageListener = viewModel.getMessageListener();
            }
            if ((dirtyFlags & 0x1AL) != 0) {
                LiveData<Long> totalPrice = (viewModel == null) ? null : viewModel.totalPrice;
                this.updateLiveDataRegistration(1, totalPrice);
                if (totalPrice != null) {
                    totalPriceVal = totalPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x1CL) != 0) {
                LiveData<MessageState> errorState = (viewModel == null) ? null : viewModel.getErrorState();
                this.updateLiveDataRegistration(2, errorState);
                if (errorState != null) {
                    errorStateVal = errorState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on the first bind.
            this.actionButton.setOnClickListener(finalizeClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CoroutineUtils.bindVisibility(this.actionButton, hasItemsVal);
            CoroutineUtils.bindVisibility(this.dividerView, hasItemsVal);
            CoroutineUtils.bindVisibility(this.totalPriceText, hasItemsVal);
            CoroutineUtils.bindVisibility(this.totalLabel, hasItemsVal);
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            TextView totalPriceText = this.totalPriceText;
            String priceText;
            if (totalPriceVal != null) {
                Context context = totalPriceText.getContext();
                // Example: a total of 2500 is passed as the format argument of R.string.price. A
                // null total leaves priceText null, which clears the view.
                priceText = context.getString(R.string.price, totalPriceVal);
            } else {
                priceText = null;
            }
            totalPriceText.setText(priceText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CoroutineUtils.bindMessageListener(this.messageView, messageListener);
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            // A null state, from a missing view model or an unset LiveData, is passed on as it is.
            this.messageView.applyState(errorStateVal);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean result = false;
        // fieldId 0 stands for a change of the whole observed value
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        result = true;
                    }
                }
                break;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        result = true;
                    }
                }
                break;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        result = true;
                    }
                }
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final void notifyClick(int view, View viewClickedOn) {
        BaseListViewModel viewModel = this.viewModel;
        // With no view model or no clicked view, the tap does nothing; the view model is read
        // through its base type, whose events field takes the event.
        boolean clicked = (viewModel != null) && (viewClickedOn != null);
        if (clicked) {
            int viewId = viewClickedOn.getId();
            // Only the finalize button's id produces an event; a tap reported for any other view
            // is ignored.
            if (viewId == R.id.button_finalize) {
                viewModel.events.setValue(AppEvent.Basket.FinalizeClicked.INSTANCE);
            }
        }
    }
}
