/*
 * Shows the header text of a StickyHeaderItem in a MaterialTextView that forms the whole row.
 * Setting the item marks bit 0x1 and the constructor marks bit 0x2; either one makes
 * executeBindings copy item.headerInfoModel.header into the text view. Nothing is observed, so
 * changing fields of the same item does not update the title until setVariable is called again.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.event.HeaderInfoModel;
import app.core.common.model.event.ListItem.StickyHeaderItem;

public class StickyHeaderBindingImpl extends StickyHeaderBinding {

    public long mDirtyFlags = -1L;
    // views
    public final MaterialTextView titleView;

    public StickyHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, because the root view is itself the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
    }

    private StickyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields.
        super(bindingComponent, root, 0
                );
        this.titleView = (MaterialTextView) bindings[0];
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        StickyHeaderItem item = this.item;
        // item.headerInfoModel.header
        String itemHeaderInfoModelHeader = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.headerInfoModel
        HeaderInfoModel itemHeaderInfoModel = null;



        if ((dirtyFlags & 0x3L) != 0) {



                    // read item != null
                    itemJavaLangObjectNull = (item) != (null);
                // Example: an item whose headerInfoModel.header is "A" sets the title to "A"; a
                // null item or headerInfoModel leaves the local null and the title empty.
                if (itemJavaLangObjectNull) {


                        // read item.headerInfoModel
                        itemHeaderInfoModel = item.headerInfoModel;


                    if (itemHeaderInfoModel != null) {
                        // read item.headerInfoModel.header
                        itemHeaderInfoModelHeader = itemHeaderInfoModel.header;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setText(itemHeaderInfoModelHeader);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only accepted variable; it is stored directly, bit 0x1 is set and a rebind
        // is requested, while a wrong type fails the cast and other ids return false.
        if (6 == variableId) {
            this.item = (StickyHeaderItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
