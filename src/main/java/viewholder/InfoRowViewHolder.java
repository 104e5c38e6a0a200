/*
 * Binds an InstallmentHistoryTitleItem to the InstallmentTitleRowBinding layout through
 * BaseViewHolder.bindData, with no click handling.
 */
package viewholder;

import app.databinding2.InstallmentTitleRowBinding;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class which will display the information related to installments plan.
 */
public final class InfoRowViewHolder
    extends BaseViewHolder<InstallmentTitleRowBinding> {
  public InfoRowViewHolder(InstallmentTitleRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public final void bindRow(ListItem.InstallmentHistoryTitleItem rowModel) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    // Pending bindings run inside bindData, so the row's views reflect the new item before bindRow
    // returns.
    super.bindData(rowModel);
  }
}
