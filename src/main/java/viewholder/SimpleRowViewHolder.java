package viewholder;

import app.databinding2.PaymentHistoryCashRowBinding;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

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
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  /**
   * Only the row data is bound; the row has no listener.
   */
  public final void bindRow(ListItem.CashPaymentHistoryItem rowModel) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
