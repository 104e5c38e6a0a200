/*
 * Video grid row holder. bindRow binds a VideoItem to VideoGridRowBinding, then gives the binding
 * a RowClickHolder through its rowClickHolder variable.
 */
package viewholder;

import app.databinding2.VideoGridRowBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class OptionViewHolder
    extends BaseViewHolder<VideoGridRowBinding> {

  public OptionViewHolder(VideoGridRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public final void bindRow(
      ListItem.FileItem.VideoItem rowModel,
      BaseRowAdapter.RowClickHolder rowClickListener
  ) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    Intrinsics.checkNotNullParameter(rowClickListener, "rowClickListener");
    // Both arguments are checked first, so a null model or listener throws before the row is
    // changed.
    super.bindData(rowModel);
    ((VideoGridRowBinding) dataBinding).setRowClickHolder(
        rowClickListener);
  }
}
