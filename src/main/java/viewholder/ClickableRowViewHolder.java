package viewholder;

import app.databinding2.TextItemBinding;
import app.list.adapter.BaseRowAdapter;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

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
    Intrinsics.e(dataBinding, "dataBinding");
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
    Intrinsics.e(rowModel, "rowModel");
    Intrinsics.e(clickListener, "clickListener");
    // Binds the location data, then attaches the click handler to the binding.
    super.bindData(rowModel);
    ((TextItemBinding) dataBinding).setClickHandler(clickListener);
  }
}
