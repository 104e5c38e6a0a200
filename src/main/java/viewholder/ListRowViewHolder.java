package viewholder;

import app.databinding2.OnlineClassRowBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class which holds an online class row item.
 */
public final class ListRowViewHolder extends BaseViewHolder<OnlineClassRowBinding> {
  /**
   * Online class row.
   */
  public ListRowViewHolder(OnlineClassRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  /**
   * @param rowModel The data associated with row item.
   * @param rowClickListener Click listener for row item.
   */
  public final void bindRow(
      ListItem.OnlineClassItem rowModel,
      BaseRowAdapter.RowClickHolder rowClickListener
  ) {
    // Null arguments are rejected before binding.
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    Intrinsics.checkNotNullParameter(rowClickListener, "rowClickListener");
    // The data is bound first, then the row click handler is attached to the binding.
    super.bindData(rowModel);
    ((OnlineClassRowBinding) dataBinding).setCourseItem(rowClickListener);
  }
}
