package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.list.adapter.RowClickHolder;
import app.list.adapter.ViewClickHolder;
import ui.listeners.PositionClickListener;
import app.model.ProductResponse;
import app.event.BasketItem;

/**
 * Binds a basket row: title, price and a 1-based position label, plus click handling for the card
 * and the icon.
 */
public class BasketItemBindingImpl extends BasketItemBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Starts with every bit set so that a binding pass before the constructor's reset would
     * refresh everything.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView cardView;
    public final MaterialTextView titleText;
    public final MaterialTextView priceText;
    public final View.OnClickListener idClickListener;
    public final View.OnClickListener itemClickListener;

    public BasketItemBindingImpl(m.k.e bindingComponent, View view) {
        // Five views are collected from the layout; the indices cast below must match this count.
        this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 5, null));
    }

    private BasketItemBindingImpl(m.k.e bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[4], (MaterialTextView) bindings[1]);
        iconView.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        titleText = (MaterialTextView) bindings[2];
        titleText.setTag(null);
        priceText = (MaterialTextView) bindings[3];
        priceText.setTag(null);
        titleView.setTag(null);
        view.setTag(m.k.k.a.dataBinding, this);
        idClickListener = new PositionClickListener(this, 2);
        itemClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 8 is the "listeners not yet attached" bit; bits 1, 2 and 4 mark changes to
            // basketModel, rowModel and itemModel.
            dirtyFlags = 8L;
        }
        p();
    }

    // Callback id 1 comes from the card, id 2 from the icon.
    @Override
    public final void notifyClick(int callbackId, View view) {
        // Ids other than 1 and 2 are ignored.
        if (callbackId != 1) {
            if (callbackId == 2) {
                ViewClickHolder basketModel = this.basketModel;
                BasketItem rowModel = this.rowModel;
                if (basketModel != null && view != null) {
                    // Passes the clicked view's id so one handler can serve several views;
                    // rowModel may be null here.
                    basketModel.onClick(view.getId(), rowModel);
                }
            }
        } else {
            BasketItem rowModel = this.rowModel;
            RowClickHolder itemModel = this.itemModel;
            if (itemModel != null) {
                // Invoked even when rowModel is null, so the action must accept a null row.
                itemModel.action.invoke(rowModel);
            }
        }
    }

    @Override
    public void e() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BasketItem rowModel = this.rowModel;
        // 0xa covers bit 2 (rowModel) and bit 8 (first pass), so text is set on the first pass
        // even without a row.
        long rowFlags = 0xaL & flags;
        // Listeners are attached only once, on the first pass after construction.
        if ((flags & 8L) != 0L) {
            this.iconView.setOnClickListener(idClickListener);
            cardView.setOnClickListener(itemClickListener);
        }
        if (rowFlags != 0L) {
            TextView titleText = this.titleText;
            ProductResponse product;
            String title;
            if (rowModel != null && (product = rowModel.product) != null) {
                title = product.title;
            } else {
                title = null;
            }
            titleText.setText(title);
            TextView priceText = this.priceText;
            ProductResponse product2;
            String price;
            if (rowModel != null && (product2 = rowModel.product) != null) {
                price = product2.priceText;
            } else {
                price = null;
            }
            priceText.setText(price);
            TextView indexText = this.titleView;
            // Shows the zero-based index as one-based, e.g. index 0 is shown as "1".
            indexText.setText(rowModel != null ? String.valueOf(rowModel.index + 1) : null);
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean t(int variableId, Object variable) {
        if (9 == variableId) {
            setBasketModel((ViewClickHolder) variable);
        } else if (6 == variableId) {
            rowModel = (BasketItem) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            c(6);
            super.p();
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
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        c(8);
        super.p();
    }

    @Override
    public void setBasketModel(ViewClickHolder basketModel) {
        this.basketModel = basketModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        c(9);
        super.p();
    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
