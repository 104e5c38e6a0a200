package viewholder;

import app.databinding2.GridRowPackageBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row item for list of packages
 */
public final class PackageRowViewHolder extends BaseViewHolder<GridRowPackageBinding> {

  /**
   * Grid cell for a package.
   */
  public PackageRowViewHolder(GridRowPackageBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  /**
   * @param packageRowModel The data associated with the packageRowModel item.
   * @param clickListener Click listener for row item.
   */
  public final void bindRow(
      ListItem.PurchasableItem.PackageRowItem packageRowModel,
      BaseRowAdapter.RowClickHolder clickListener
  ) {
    // Null arguments are rejected before anything is bound.
    Intrinsics.checkNotNullParameter(packageRowModel, "packageRowModel");
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    // Binds the package data, then attaches the click handler.
    super.bindData(packageRowModel);
    ((GridRowPackageBinding) dataBinding).setListener(clickListener);
  }
}
