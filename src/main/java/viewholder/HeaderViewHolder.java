package viewholder;

import app.databinding2.BaseSessionTitleRowBinding;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

public final class HeaderViewHolder
    extends BaseViewHolder<BaseSessionTitleRowBinding> {
  /**
   * Session title row.
   */
  public HeaderViewHolder(BaseSessionTitleRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * Only the title data is bound; there is no listener.
   */
  public final void bindRow(ListItem.SessionTitleItem rowModel) {
    Intrinsics.e(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
