/*
 * Basket row holder that binds a BasketItem and two separate click handlers. The RowClickHolder
 * goes to the binding's itemModel variable and the ViewClickHolder to its basketModel variable.
 */
package viewholder;

import app.databinding2.BasketItemBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class DualListenerViewHolder extends BaseViewHolder<BasketItemBinding> {

  public DualListenerViewHolder(BasketItemBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  /**
   * @param rowModel         The data associated with row item.
   * @param rowClickListener Click listener for row item.
   */
  public final void bindRow(
          ListItem.BasketItem rowModel,
          BaseRowAdapter.RowClickHolder rowClickListener,
          BaseRowAdapter.ViewClickHolder viewClickListener
  ) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    Intrinsics.checkNotNullParameter(rowClickListener, "rowClickListener");
    Intrinsics.checkNotNullParameter(viewClickListener, "viewClickListener");
    // The model is bound first. All three arguments are null-checked before this call, so a
    // missing listener fails before anything is bound.
    super.bindData(rowModel);
    ((BasketItemBinding) dataBinding).setItemModel( rowClickListener);
    ((BasketItemBinding) dataBinding).setBasketModel(viewClickListener);
  }
}
