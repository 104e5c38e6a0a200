package viewholder;

import app.databinding2.PaymentHistoryCashRowBinding;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

/**
 * A class which holds a basic [RecyclerView] list item. It will display one piece of data for a
 * particular item.
 */
public final class SimpleRowViewHolder extends BaseViewHolder<PaymentHistoryCashRowBinding> {

  /**
   * Shows a single cash payment row with no click handling.
   */
  public SimpleRowViewHolder(PaymentHistoryCashRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * Only the row data is bound; the row has no listener.
   */
  public final void bindRow(ListItem.CashPaymentHistoryItem rowModel) {
    Intrinsics.e(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
