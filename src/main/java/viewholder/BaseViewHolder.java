package viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a data binding and uses its root view as the row view.
 */
public abstract class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
  public final ViewDataBinding dataBinding;

  public BaseViewHolder(ViewDataBinding dataBinding) {
    // The binding is dereferenced here, before the null check below.
    super(dataBinding.getRoot());
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
    this.dataBinding = dataBinding;
  }

  /**
   * The binding of this row, typed as the holder's binding class.
   */
  @SuppressWarnings("unchecked")
  public final T getBinding() {
    return (T) dataBinding;
  }

  /**
   * Binds the data with the view hierarchy using data binding.
   * @param obj The object to bind with the view hierarchy.
   */
  public void bindData(Object obj) {
    Intrinsics.checkNotNullParameter(obj, "obj");
    // Sets binding variable 6 to the row data, then executes pending bindings so the row is drawn
    // before it is shown.
    dataBinding.setVariable(6, obj);
    dataBinding.executePendingBindings();
  }
}
