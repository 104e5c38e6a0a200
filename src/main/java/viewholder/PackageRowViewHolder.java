package viewholder;

import app.databinding2.GridRowPackageBinding;
import app.list.adapter.BaseRowAdapter;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

/**
 * Row item for list of packages
 */
public final class PackageRowViewHolder extends BaseViewHolder<GridRowPackageBinding> {

  /**
   * Grid cell for a package.
   */
  public PackageRowViewHolder(GridRowPackageBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * @param packageRowModel The data associated with the packageRowModel item.
   * @param clickListener Click listener for row item.
   */
  public final void bindRow(
      ListItem.ProductRowItem.PackageRowItem packageRowModel,
      BaseRowAdapter.RowClickHolder clickListener
  ) {
    // Null arguments are rejected before anything is bound.
    Intrinsics.e(packageRowModel, "packageRowModel");
    Intrinsics.e(clickListener, "clickListener");
    // Binds the package data, then attaches the click handler.
    super.bindData(packageRowModel);
    ((GridRowPackageBinding) dataBinding).setClickHandler(clickListener);
  }
}
