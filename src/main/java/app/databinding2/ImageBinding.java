/*
 * Binding for a layout with several root views. It holds a content view and an image view but
 * binds no variables, so every rebind only clears the dirty flags.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageBinding
  extends SingleViewBinding
{
  public long mDirtyFlags = -1L;
  public final AppCompatImageView imageView;
  
  public ImageBinding(DataBindingComponent bindingComponent, View[] root)
  {
    // The first root becomes this binding's root. mapBindings looks up views across all the given
    // roots, putting the content view at index 0 and the image view at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
  }
  
  private ImageBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings)
  {
    super(bindingComponent, root[0], 0, (View)bindings[0]);
    this.contentView.setTag(null);
    this.imageView = ((AppCompatImageView)bindings[1]);
    this.imageView.setTag(null);
    // setRootTag tags each of the roots with this binding, not just the first one.
    setRootTag(root);
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    // The single set bit keeps hasPendingBindings true until the first executeBindings clears it.
    requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // No variables exist, so every id is accepted and ignored.
    return true;
  }
}
