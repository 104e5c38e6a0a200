/*
 * Base binding for a video grid row. It holds the bound video item and click holder in public
 * fields that the concrete binding sets and reads, and its inflate creates the row from
 * R.layout.grid_row_session_video with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.cllive.android.R;

import app.core.common.model.event.ListItem;
import app.list.adapter.BaseRowAdapter.RowClickHolder;

public abstract class VideoGridRowBinding extends ViewDataBinding {

    public ListItem.FileItem.VideoItem videoItem;

    public RowClickHolder rowClickHolder;

    public VideoGridRowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static VideoGridRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (VideoGridRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_row_session_video, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setRowClickHolder(RowClickHolder rowClickHolder);
}
