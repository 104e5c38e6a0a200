package viewholder;

import app.databinding2.VideoGridRowBinding;
import app.list.adapter.BaseRowAdapter;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

/**
 * Grid cell for a session video.
 */
public final class OptionViewHolder
    extends BaseViewHolder<VideoGridRowBinding> {

  public OptionViewHolder(VideoGridRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  public final void bindRow(
      ListItem.SessionMediaItem.VideoItem rowModel,
      BaseRowAdapter.RowClickHolder rowClickListener
  ) {
    // Null arguments are rejected before binding.
    Intrinsics.e(rowModel, "rowModel");
    Intrinsics.e(rowClickListener, "rowClickListener");
    // Binds the video data, then attaches the row click listener.
    super.bindData(rowModel);
    ((VideoGridRowBinding) dataBinding).setRowClickListener(
        rowClickListener);
  }
}
