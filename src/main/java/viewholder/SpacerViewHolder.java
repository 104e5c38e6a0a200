package viewholder;

import app.databinding2.TicketRowBinding;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

/**
 * Binds a ticket row despite the class name.
 */
public final class SpacerViewHolder extends BaseViewHolder<TicketRowBinding> {

  public SpacerViewHolder(TicketRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * Only the ticket data is bound; there is no listener.
   */
  public final void bindRow(ListItem.TicketItem rowModel) {
    Intrinsics.e(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
