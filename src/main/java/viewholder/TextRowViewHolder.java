/*
 * Binds a HeaderItem to the ListRowHeaderBinding layout through BaseViewHolder.bindData and sets
 * no listener. A null model throws in bindRow before anything is bound.
 */
package viewholder;

import app.databinding2.ListRowHeaderBinding;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class TextRowViewHolder extends BaseViewHolder<ListRowHeaderBinding> {

  public TextRowViewHolder(ListRowHeaderBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public final void bindRow(ListItem.HeaderItem rowModel) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
