/*
 * Binds a note cell: executeBindings sets the click listener, background, title and lock icon from
 * the current note, and notifyClick forwards taps to the handler. Each of the two variables sets
 * its own dirtyFlags bit and requests a rebind, and the constructor sets a third bit so the first
 * pass attaches the listener. Flags are read and cleared under the instance lock, so a setter
 * racing a pass leaves its work for the next pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem;
import app.list.adapter.BaseRowAdapter;
import app.model.NoteModel;
import ui.listeners.PositionClickListener;
import common.utils.CoroutineUtils;

public class GridRowSessionNoteBindingImpl extends GridRowSessionNoteBinding implements PositionClickListener.PositionClickCallback {

    public final View.OnClickListener clickListener;

    /**
     * Bit 0: note changed, bit 1: noteHandler changed, bit 2: initial bind; the constructor
     * replaces the -1 with bit 2.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    public GridRowSessionNoteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: root at 0, title at 1, icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null));
    }

    private GridRowSessionNoteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (MaterialTextView) bindings[1];
        titleView.setTag(null);
        iconView = (AppCompatImageView) bindings[2];
        iconView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickListener = new PositionClickListener( this, 1);
        synchronized (this) {
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public final void notifyClick(int position, View view) {
        // Both fields are read at click time, so a tap uses the latest note and handler without a
        // rebind; a null handler drops the tap, but a null note is still passed on.
        final ListItem.FileItem.NoteItem noteItem = note;
        final BaseRowAdapter.RowClickHolder noteHandling = noteHandler;
        if (noteHandling != null) {
            noteHandling.getClickListener().invoke(noteItem);
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItem.FileItem.NoteItem note = this.note;
        String noteModelTitle = null;

        // Only the first pass attaches the listener, since the listener object itself never
        // changes after construction.
        if ((dirtyFlags & 0b100L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        // Runs on a note change or the first pass. For example, 0b100 & 0b101 is non-zero, while a
        // handler-only change, 0b010, masks to 0 and skips this block.
        if ((dirtyFlags & 0b101L) != 0) {
            CoroutineUtils.bindFileBackground(this.rootLayout, note);
            TextView titleView = this.titleView;
            Intrinsics.checkNotNullParameter(titleView, "$this$setNoteTitle");
            // A null note or null note model leaves the title null, which setText shows as empty
            // text.
            if (note != null) {
                NoteModel noteModel = note.noteModel;
                if (noteModel != null) {
                    noteModelTitle = noteModel.title;
                }
            }
            titleView.setText(noteModelTitle);
            CoroutineUtils.bindLockIcon(this.iconView, note);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            note = (ListItem.FileItem.NoteItem) variable;
            synchronized (this) {
                dirtyFlags |= 0b1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else if (8 == variableId) {
            setNote((BaseRowAdapter.RowClickHolder) variable);
        } else {
            variableSet = false;
        }
         return variableSet;
    }


    @Override
    public void setNote(@Nullable BaseRowAdapter.RowClickHolder noteHandler) {

        this.noteHandler = noteHandler;
        synchronized (this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();

    }


    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

}
