/*
 * Shows a description item's text in a single text view that is also the layout root. Setting
 * variable 6 stores the item, sets bit 1 and requests a rebind. executeBindings clears the flags
 * under the lock and writes the text when bit 1 or the first-pass bit 2 is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem.ContentDescriptionItem;

public class ContentDescriptionBindingImpl extends ContentDescriptionBinding {
    /**
     * Bit 1 is the description; bit 2 is the first pass the constructor schedules.
     */
    public long dirtyFlags = -1L;
    public final MaterialTextView descriptionText;

    public ContentDescriptionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There is one slot only, because the root view itself is the text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null));
    }

    private ContentDescriptionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        descriptionText = (MaterialTextView) bindings[0];
        descriptionText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentDescriptionItem description = this.description;
        if ((flags & 3L) != 0L) {
            TextView descriptionText = this.descriptionText;
            // A null item clears the text instead of keeping the previous row's value.
            descriptionText.setText(description != null ? description.text : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings.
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
        // Only id 6 is known; other ids return false.
        if (6 == variableId) {
            description = (ContentDescriptionItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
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
