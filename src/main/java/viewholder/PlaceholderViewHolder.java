/*
 * Wraps a GridRowSessionFakeFileBinding and defines no bindRow; only the inherited bindData can
 * give it data.
 */
package viewholder;

import app.databinding2.GridRowSessionFakeFileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderViewHolder
    extends BaseViewHolder<GridRowSessionFakeFileBinding> {

  public PlaceholderViewHolder(GridRowSessionFakeFileBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }
}
