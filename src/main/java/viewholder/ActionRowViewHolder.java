package viewholder;

import app.databinding2.PaymentHistoryInstallmentItemBinding;
import app.list.adapter.BaseRowAdapter;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

/**
 * A class which represents a view of installment item.
 */
public final class ActionRowViewHolder
    extends BaseViewHolder<PaymentHistoryInstallmentItemBinding> {
  /**
   * Installment row whose views respond to clicks.
   */
  public ActionRowViewHolder(PaymentHistoryInstallmentItemBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * Binds the installment data and attaches the view click handler to the binding.
   */
  public final void bindRow(
      ListItem.InstallmentHistoryRowItem rowModel,
      BaseRowAdapter.ViewClickHolder viewClickListener
  ) {
    Intrinsics.e(rowModel, "rowModel");
    Intrinsics.e(viewClickListener, "viewClickListener");
    super.bindData(rowModel);
    ((PaymentHistoryInstallmentItemBinding) dataBinding).setClickHandler(viewClickListener);
  }
}
