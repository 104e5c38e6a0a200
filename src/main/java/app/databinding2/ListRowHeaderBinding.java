/*
 * Base binding for the list header row: it holds the header item bound to the row, and inflate
 * builds the row from the list_row_header layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.model.event.ListItem;

import ir.cllive.android.R;

public abstract class ListRowHeaderBinding extends ViewDataBinding {

    public ListItem.HeaderItem header;

    public ListRowHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Uses the default DataBindingComponent, and the cast relies on that layout producing a
     * ListRowHeaderBinding subclass.
     */
    public static ListRowHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListRowHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_row_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
