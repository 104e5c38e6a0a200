/*
 * Abstract binding for a note cell in a session grid. It holds the note item shown and a click
 * holder that handles taps, and it inflates its layout through the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.model.event.ListItem;
import app.list.adapter.BaseRowAdapter;
import ir.cllive.android.R;

public abstract class GridRowSessionNoteBinding extends ViewDataBinding {

    @Nullable
    public BaseRowAdapter.RowClickHolder noteHandler;

    @Nullable
    public ListItem.FileItem.NoteItem note;

    public GridRowSessionNoteBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static GridRowSessionNoteBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.grid_row_session_note, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Despite its name, this setter takes the click holder; the implementation stores it in
     * noteHandler, while note itself arrives through setVariable.
     */
    public abstract void setNote(@Nullable BaseRowAdapter.RowClickHolder note);
}
