/*
 * Shows a location item's name and checked state in one checked text view and forwards taps to the
 * click holder. Setting the click holder marks bit 1, the item marks bit 2, and the constructor
 * marks the first-pass bit 4. executeBindings attaches the listener only on the first pass and
 * rewrites the text and check mark when bit 2 or 4 is set. The click path reads clickHandler and
 * item at tap time, so changing the holder needs no view update.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.list.adapter.BaseRowAdapter.RowClickHolder;
import ui.listeners.PositionClickListener;
import app.core.common.model.event.ListItem.LocationItem;

public class TextItemBindingImpl extends TextItemBinding implements PositionClickListener.PositionClickCallback {
    public long dirtyFlags = -1L;
    public final AppCompatCheckedTextView checkedTextView;
    public final View.OnClickListener clickListener;

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There is one slot, because the root is the checked text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null));
    }

    private TextItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        checkedTextView = (AppCompatCheckedTextView) bindings[0];
        checkedTextView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void notifyClick(int callbackId, View view) {
        // The callback id and view are ignored: each tap passes the current item, possibly null,
        // to the holder's listener, and nothing happens without a holder.
        RowClickHolder clickHandler = this.clickHandler;
        LocationItem item = this.item;
        if (clickHandler != null) {
            clickHandler.getClickListener().invoke(item);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LocationItem item = this.item;
        // 6 keeps bits 2 and 4, so setting only the click holder (bit 1) changes no view.
        long itemFlags = 6L & flags;
        if ((flags & 4L) != 0L) {
            this.checkedTextView.setOnClickListener(clickListener);
        }
        if (itemFlags != 0L) {
            CheckedTextView checkedTextView = this.checkedTextView;
            checkedTextView.setText(item != null ? item.getName() : null);
            // A missing item shows as unchecked with no text.
            checkedTextView.setChecked(item != null && item.isChecked());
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
        // Id 1 is the click holder and id 6 the item; other ids return false.
        boolean handled = true;
        if (1 == variableId) {
            setClickHandler((RowClickHolder) variable);
        } else if (6 == variableId) {
            item = (LocationItem) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setClickHandler(RowClickHolder clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
