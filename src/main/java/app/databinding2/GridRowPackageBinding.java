package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import dev.elsazo.android.widgets.AspectRatioImageView;

import app.client.core.data.model.item.packages.PackageItem;
import app.client.core.ui.list.listener.PackageClickListener;
import ir.cllive.android.R;

/**
 * Grid cell for one package; the subclass reads item and listener on each bind and on each click.
 */
public abstract class GridRowPackageBinding extends ViewDataBinding {
    public PackageItem item;
    public PackageClickListener listener;
    public final AspectRatioImageView thumbnail;

    public GridRowPackageBinding(Object bindingComponent, View view, int localFieldCount, AspectRatioImageView thumbnail) {
        super(bindingComponent, view, localFieldCount);
        this.thumbnail = thumbnail;
    }

    public static GridRowPackageBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // Inflates the grid row layout; with attachToParent false the parent only supplies layout
        // parameters.
        return (GridRowPackageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_row_package, group,
                attachToParent, m.k.f.b);
    }

    public abstract void setListener(PackageClickListener listener);
}
