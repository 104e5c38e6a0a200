/*
 * Base binding for a single text row showing a LocationItem, with the item and a click holder;
 * inflate creates it from the list_row_text layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.list.adapter.BaseRowAdapter.RowClickHolder;
import app.core.common.model.event.ListItem.LocationItem;
import ir.cllive.android.R;

public abstract class TextItemBinding extends ViewDataBinding {
    public LocationItem item;
    public RowClickHolder clickHandler;

    public TextItemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (TextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_row_text, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the holder and schedule a rebind.
     */
    public abstract void setClickHandler(RowClickHolder clickHandler);
}
