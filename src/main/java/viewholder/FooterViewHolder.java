package viewholder;

import app.databinding2.StickyHeaderBinding;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

/**
 * view holder for [StickyHeaderItem]
 */
public final class FooterViewHolder
    extends BaseViewHolder<StickyHeaderBinding> {

  /**
   * Binds a sticky header item despite the class name.
   */
  public FooterViewHolder(StickyHeaderBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * Only the header data is bound.
   */
  public final void bindRow(ListItem.StickyHeaderItem rowModel) {
    Intrinsics.e(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
