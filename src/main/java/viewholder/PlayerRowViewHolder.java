package viewholder;

import app.databinding2.GridRowSessionNoteBinding;
import app.list.adapter.BaseRowAdapter;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

public final class PlayerRowViewHolder
    extends BaseViewHolder<GridRowSessionNoteBinding> {
  /**
   * Grid cell for a session note.
   */
  public PlayerRowViewHolder(GridRowSessionNoteBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  public final void bindRow(
      ListItem.SessionMediaItem.NoteItem rowModel,
      BaseRowAdapter.RowClickHolder rowClickListener
  ) {
    // Null arguments are rejected before binding.
    Intrinsics.e(rowModel, "rowModel");
    Intrinsics.e(rowClickListener, "rowClickListener");
    // Binds the note data, then attaches the row click handler to the binding.
    super.bindData(rowModel);
    ((GridRowSessionNoteBinding) dataBinding).setNote(rowClickListener);
  }
}
