/*
 * Abstract binding base that holds one view, contentView, beside the root view passed to the
 * superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding
  extends ViewDataBinding
{
  public final View contentView;
  
  public SingleViewBinding(Object bindingComponent, View root, int localFieldCount, View contentView)
  {
    super(bindingComponent, root, localFieldCount);
    this.contentView = contentView;
  }
}
