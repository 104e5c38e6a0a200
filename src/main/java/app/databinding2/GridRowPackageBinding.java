/*
 * Declares the binding contract for a package grid row: the bound row item, the click holder and
 * the thumbnail image view, plus an inflate helper for the grid_row_package layout. Subclasses
 * fill the other views and implement setListener so that setting the holder also schedules a
 * rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.elsazo.android.widgets.AspectRatioImageView;

import app.core.common.model.event.ListItem.PurchasableItem.PackageRowItem;
import app.list.adapter.BaseRowAdapter.RowClickHolder;
import ir.cllive.android.R;

public abstract class GridRowPackageBinding extends ViewDataBinding {
    public PackageRowItem item;
    public RowClickHolder listener;
    public final AspectRatioImageView thumbnail;

    public GridRowPackageBinding(Object bindingComponent, View view, int localFieldCount, AspectRatioImageView thumbnail) {
        super(bindingComponent, view, localFieldCount);
        this.thumbnail = thumbnail;
    }

    /**
     * Inflates through the default binding component; with attachToParent true the root is added
     * to group.
     */
    public static GridRowPackageBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return (GridRowPackageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_row_package, group,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setListener(RowClickHolder listener);
}
