/*
 * Player option row used by PlayerOptionAdapter. bindRow binds a PlayerOptionItem and hands the
 * BaseRowAdapter2.ClickListenerHolder, whose function takes a ListItem, to the binding's
 * optionHandler variable.
 */
package viewholder;

import app.databinding2.ListRowPlayerOptionBinding;
import app.list.adapter.BaseRowAdapter2;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerOptionViewHolder extends BaseViewHolder<ListRowPlayerOptionBinding> {
  public PlayerOptionViewHolder(ListRowPlayerOptionBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public final void bindRow(
      ListItem.PlayerOptionItem rowModel,
      BaseRowAdapter2.ClickListenerHolder rowClickListener
  ) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    Intrinsics.checkNotNullParameter(rowClickListener, "rowClickListener");
    // The model is bound before the handler is set, and both must be non-null.
    super.bindData(rowModel);
    ((ListRowPlayerOptionBinding) dataBinding).setOptionHandler(rowClickListener);
  }
}
