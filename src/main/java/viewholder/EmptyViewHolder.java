package viewholder;

import app.databinding2.GridRowSliderBinding;
import u.j.b.Intrinsics;

/**
 * Holder with no bind method; it only shows its layout.
 */
public final class EmptyViewHolder extends BaseViewHolder<GridRowSliderBinding> {

  public EmptyViewHolder(GridRowSliderBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }
}
