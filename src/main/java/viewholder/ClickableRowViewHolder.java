package viewholder;

import app.databinding2.TextItemBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class which holds a [LocationItem] [RecyclerView] list item. It will display the clickable events of a particular item.
 */
public final class ClickableRowViewHolder extends
 BaseViewHolder<TextItemBinding> {
  /**
   * Location row whose clicks go to the given handler.
   */
  public ClickableRowViewHolder(TextItemBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  /**
   * @param rowModel The data associated with the location item.
   * @param clickListener Click listener for row item.
   */
  public final void bindRow(
      ListItem.LocationItem rowModel,
      BaseRowAdapter.RowClickHolder clickListener
  ) {
    // Null arguments are rejected before anything is bound.
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    // Binds the location data, then attaches the click handler to the binding.
    super.bindData(rowModel);
    ((TextItemBinding) dataBinding).setClickHandler(clickListener);
  }
}
