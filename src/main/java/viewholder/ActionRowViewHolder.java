/*
 * Holds one installment history row. bindRow binds the InstallmentHistoryRowItem through
 * BaseViewHolder.bindData, then hands the ViewClickHolder to the binding's listener variable.
 */
package viewholder;

import app.databinding2.ListRowPaymentHistoryInstallmentItemBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class which represents a view of installment item.
 */
public final class ActionRowViewHolder
    extends BaseViewHolder<ListRowPaymentHistoryInstallmentItemBinding> {
  /**
   * A null binding fails inside the super call, which reads its root view, before the check below
   * runs.
   */
  public ActionRowViewHolder(ListRowPaymentHistoryInstallmentItemBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public final void bindRow(
      ListItem.InstallmentHistoryRowItem rowModel,
      BaseRowAdapter.ViewClickHolder viewClickListener
  ) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    Intrinsics.checkNotNullParameter(viewClickListener, "viewClickListener");
    super.bindData(rowModel);
    ((ListRowPaymentHistoryInstallmentItemBinding) dataBinding).setListener(viewClickListener);
  }
}
