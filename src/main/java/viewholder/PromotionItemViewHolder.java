/*
 * Promotion row holder. bindRow binds a PromotionItem to BasePromotionRowBinding, then sets a
 * RowClickHolder as the binding's clickHandler variable.
 */
package viewholder;

import app.databinding2.BasePromotionRowBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row item for list of promotions
 */
public final class PromotionItemViewHolder extends BaseViewHolder<BasePromotionRowBinding> {
  /**
   * A null binding fails in the super call, which reads its root view, before this check runs.
   */
  public PromotionItemViewHolder(BasePromotionRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  /**
   * @param rowClickListener      Click listener for row item.
   */
  public final void bindRow(
      ListItem.PromotionItem promotionItemRowModel,
      BaseRowAdapter.RowClickHolder rowClickListener
  ) {
    Intrinsics.checkNotNullParameter(promotionItemRowModel, "promotionItemRowModel");
    Intrinsics.checkNotNullParameter(rowClickListener, "rowClickListener");
    // bindData runs pending bindings immediately, so the views are updated from the model before
    // the click handler is set.
    super.bindData(promotionItemRowModel);
    ((BasePromotionRowBinding) dataBinding).setClickHandler(
        rowClickListener);
  }
}
