/*
 * Wraps a GridRowSliderBinding and defines no bindRow; only the inherited bindData can give it
 * data.
 */
package viewholder;

import app.databinding2.GridRowSliderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewHolder extends BaseViewHolder<GridRowSliderBinding> {

  public EmptyViewHolder(GridRowSliderBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }
}
