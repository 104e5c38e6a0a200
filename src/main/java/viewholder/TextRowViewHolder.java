package viewholder;

import app.databinding2.ListRowHeaderBinding;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

/**
 * Header row that shows text only.
 */
public final class TextRowViewHolder extends BaseViewHolder<ListRowHeaderBinding> {

  public TextRowViewHolder(ListRowHeaderBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * Binds the header item and takes no listener.
   */
  public final void bindRow(ListItem.HeaderItem rowModel) {
    Intrinsics.e(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
