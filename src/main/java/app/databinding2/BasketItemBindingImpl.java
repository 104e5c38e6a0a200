/*
 * Binds one basket row: a card, an icon, a title, a price and a one-based position label, all
 * filled from the row's product. Setters and setVariable store a variable, set its bit in
 * dirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and touches only the views those bits cover. Card and icon clicks go through two
 * PositionClickListener objects that call back into notifyClick. notifyClick reads the click
 * holders at click time, so swapping a holder needs no view update.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.list.adapter.BaseRowAdapter.RowClickHolder;
import app.list.adapter.BaseRowAdapter.ViewClickHolder;
import ui.listeners.PositionClickListener;
import app.model.ApiMessage.ProductResponse;
import app.core.common.model.event.ListItem.BasketItem;

public class BasketItemBindingImpl extends BasketItemBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Bits: 1 is the basket model, 2 the row model, 4 the item model, and 8 the first pass that
     * attaches the click listeners. The constructor replaces the starting value with 8, so the
     * first pass sets the listeners and, because 8 is also in the row mask, the texts too.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView cardView;
    public final MaterialTextView titleText;
    public final MaterialTextView priceText;
    public final View.OnClickListener idClickListener;
    public final View.OnClickListener itemClickListener;

    public BasketItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five view slots are mapped from the inflated layout: 0 the card, 1 the index label, 2
        // the title, 3 the price and 4 the icon.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null));
    }

    private BasketItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[4], (MaterialTextView) bindings[1]);
        iconView.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        titleText = (MaterialTextView) bindings[2];
        titleText.setTag(null);
        priceText = (MaterialTextView) bindings[3];
        priceText.setTag(null);
        titleView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids passed here are the values notifyClick switches on.
        idClickListener = new PositionClickListener(this, 2);
        itemClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    // Callback id 1 comes from the card, id 2 from the icon.
    @Override
    public final void notifyClick(int callbackId, View view) {
        if (callbackId != 1) {
            if (callbackId == 2) {
                // onViewClick gets the clicked view's id and the row model, even when the row
                // model is null.
                ViewClickHolder basketModel = this.mBasketModel;
                BasketItem rowModel = this.mRowModel;
                if (basketModel != null && view != null) {
                    basketModel.onViewClick(view.getId(), rowModel);
                }
            }
        } else {
            BasketItem rowModel = this.mRowModel;
            RowClickHolder itemModel = this.mItemModel;
            if (itemModel != null) {
                // The row model is passed as it is, so the listener receives null if no row was
                // set.
                itemModel.getClickListener().invoke(rowModel);
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BasketItem rowModel = this.mRowModel;
        // 0xa keeps bits 2 and 8, so texts refresh when the row changes or on the first pass; bits
        // 1 and 4 alone change no view.
        long rowFlags = 0xaL & flags;
        if ((flags & 8L) != 0L) {
            this.iconView.setOnClickListener(idClickListener);
            cardView.setOnClickListener(itemClickListener);
        }
        if (rowFlags != 0L) {
            TextView titleText = this.titleText;
            ProductResponse product;
            String title;
            // Title and price fall back to null when either the row or its product is missing,
            // which clears the text instead of keeping an earlier row's value.
            if (rowModel != null && (product = rowModel.basketItemModel) != null) {
                title = product.title;
            } else {
                title = null;
            }
            titleText.setText(title);
            TextView priceText = this.priceText;
            ProductResponse product2;
            String price;
            if (rowModel != null && (product2 = rowModel.basketItemModel) != null) {
                price = product2.priceText;
            } else {
                price = null;
            }
            priceText.setText(price);
            TextView indexText = this.titleView;
            // The index is zero-based, so a row with index 0 shows "1"; without a row the label is
            // cleared.
            indexText.setText(rowModel != null ? String.valueOf(rowModel.index + 1) : null);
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
        // Ids 9, 6 and 8 are handled; any other id returns false so the caller knows this layout
        // has no such variable.
        if (9 == variableId) {
            setBasketModel((ViewClickHolder) variable);
        } else if (6 == variableId) {
            // The row model has no setter here, so the field and its bit 2 are set inline.
            mRowModel = (BasketItem) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            if (8 != variableId) {
                return false;
            }
            setItemModel((RowClickHolder) variable);
        }
        return true;
    }

    @Override
    public void setItemModel(RowClickHolder itemModel) {
        this.mItemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setBasketModel(ViewClickHolder basketModel) {
        this.mBasketModel = basketModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
