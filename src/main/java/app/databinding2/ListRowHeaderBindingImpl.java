/*
 * Binds a header item's string resource to the row's single text view. setVariable stores the
 * header and sets bit 1, the constructor sets bit 2 for the first pass, and executeBindings clears
 * both and redraws the title when either is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem;

public class ListRowHeaderBindingImpl extends ListRowHeaderBinding {

    public final MaterialTextView headerTitle;
    /**
     * Bits: 1 header replaced, 2 initial bind. The field starts at -1L and the constructor sets it
     * to 2.
     */
    public long dirtyFlags = -1L;

    public ListRowHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot holds the title view at index 0, and no views are found by ID, so the
        // index map is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
    }

    // The views are mapped once and handed over here.
    private ListRowHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed here, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.headerTitle = (MaterialTextView) bindings[0];
        this.headerTitle.setTag(null);
        setRootTag(root);

        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItem.HeaderItem header = this.header;

        if ((dirtyFlags & 3) != 0) {
            TextView headerTitle = this.headerTitle;
            // header.text is a string resource id resolved through the view's context; a null
            // header clears the text.
            headerTitle.setText(header != null ? headerTitle.getContext().getString(header.text) : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings;
        synchronized (this) {
            hasPendingBindings = this.dirtyFlags != 0;
        }
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; it marks bit 1 so the next pass redraws the title.
        if (6 == variableId) {
            this.header = (ListItem.HeaderItem) value;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
