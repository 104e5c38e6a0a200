package viewholder;

import app.databinding2.InstallmentTitleRowBinding;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

/**
 * A class which will display the information related to installments plan.
 */
public final class InfoRowViewHolder
    extends BaseViewHolder<InstallmentTitleRowBinding> {
  /**
   * Title row for the installment plan list.
   */
  public InfoRowViewHolder(InstallmentTitleRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * Only the title data is bound.
   */
  public final void bindRow(ListItem.InstallmentHistoryTitleItem rowModel) {
    Intrinsics.e(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
