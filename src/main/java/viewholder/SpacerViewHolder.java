/*
 * Binds a TicketItem to the TicketRowBinding layout through BaseViewHolder.bindData, which runs
 * pending bindings at once. The row sets no click listener.
 */
package viewholder;

import app.databinding2.TicketRowBinding;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class SpacerViewHolder extends BaseViewHolder<TicketRowBinding> {

  public SpacerViewHolder(TicketRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public final void bindRow(ListItem.TicketItem rowModel) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
