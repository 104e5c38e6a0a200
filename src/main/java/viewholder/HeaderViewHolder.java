/*
 * Holds a session title row, binding a SessionTitleItem to the BaseSessionTitleRowBinding layout
 * through BaseViewHolder.bindData, which runs pending bindings at once. No click listener is set.
 */
package viewholder;

import app.databinding2.BaseSessionTitleRowBinding;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder
    extends BaseViewHolder<BaseSessionTitleRowBinding> {
  public HeaderViewHolder(BaseSessionTitleRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public final void bindRow(ListItem.SessionTitleItem rowModel) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
