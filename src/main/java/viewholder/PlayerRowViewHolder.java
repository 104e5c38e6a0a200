/*
 * Session note row holder. bindRow binds a NoteItem to GridRowSessionNoteBinding, then passes the
 * RowClickHolder, not the note, to the binding through setNote.
 */
package viewholder;

import app.databinding2.GridRowSessionNoteBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerRowViewHolder
    extends BaseViewHolder<GridRowSessionNoteBinding> {
  public PlayerRowViewHolder(GridRowSessionNoteBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public final void bindRow(
      ListItem.FileItem.NoteItem rowModel,
      BaseRowAdapter.RowClickHolder rowClickListener
  ) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    Intrinsics.checkNotNullParameter(rowClickListener, "rowClickListener");
    // Null checks on both arguments run first, so a null model or listener throws before the row
    // is rebound.
    super.bindData(rowModel);
    ((GridRowSessionNoteBinding) dataBinding).setNote(rowClickListener);
  }
}
