/*
 * Abstract binding for a sticky list header row that holds the current StickyHeaderItem. Its
 * inflate helper inflates R.layout.list_row_sticky_header with the default component and casts the
 * result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.model.event.ListItem.StickyHeaderItem;
import ir.cllive.android.R;

public abstract class StickyHeaderBinding extends ViewDataBinding {

    // variable values
    public StickyHeaderItem item;

    public StickyHeaderBinding(final Object bindingComponent, final View root, final int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public static StickyHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return (StickyHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_row_sticky_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
