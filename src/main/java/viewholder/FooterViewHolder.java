/*
 * Holds a StickyHeaderItem row. bindRow passes the model to the StickyHeaderBinding layout through
 * BaseViewHolder.bindData and sets no click listener.
 */
package viewholder;

import app.databinding2.StickyHeaderBinding;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * view holder for [StickyHeaderItem]
 */
public final class FooterViewHolder
    extends BaseViewHolder<StickyHeaderBinding> {

  public FooterViewHolder(StickyHeaderBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  /**
   * rowModel must not be null; the check throws before any binding happens.
   */
  public final void bindRow(ListItem.StickyHeaderItem rowModel) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
