/*
 * Base binding for a session list row. The row's views are fixed at construction, while the bound
 * item and click holder are public fields that the concrete binding fills through setVariable and
 * its setter, and reads when binding or handling a click. inflate creates the row from
 * R.layout.list_row_session.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import dev.elsazo.android.widgets.CheckableImageView;

import ir.cllive.android.R;

import app.core.common.model.event.ListItem;
import app.list.adapter.BaseRowAdapter.RowClickHolder;

public abstract class SessionRowBinding extends ViewDataBinding {

    /**
     * Null until an item is bound through setVariable.
     */
    public ListItem.ActiveSessionItem sessionItem;

    public RowClickHolder rowClickHolder;

    public final CheckableImageView checkableImage;

    public final AppCompatImageView deviceIcon;

    public final MaterialTextView deviceName;

    public final MaterialTextView deviceType;

    public final MaterialTextView ipInfo;

    public SessionRowBinding(Object bindingComponent, View root, int localFieldCount,
                             CheckableImageView checkableImage, AppCompatImageView deviceIcon, MaterialTextView deviceName,
                             MaterialTextView deviceType, MaterialTextView ipInfo) {
        super(bindingComponent, root, localFieldCount);
        this.checkableImage = checkableImage;
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.ipInfo = ipInfo;
    }

    /**
     * inflateInternal inflates the layout with the default binding component and returns its
     * binding; the cast expects that binding to be a SessionRowBinding. attachToRoot decides
     * whether the row is added to root.
     */
    public static SessionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SessionRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_row_session, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setRowClickHolder(RowClickHolder rowClickHolder);
}
