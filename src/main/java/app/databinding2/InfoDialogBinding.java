/*
 * Binds a dialog layout to its superclass fields: a close button, a title, a description and an
 * action button. It has no variables or observed data. sViewsWithIds maps each view id to a slot
 * in the array that mapBindings fills, and slot 0 is the root ConstraintLayout. executeBindings
 * has nothing to redraw and only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ir.cllive.android.R;

public class InfoDialogBinding
  extends PlanItemBinding
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  
  static
  {
    sViewsWithIds.put(R.id.button_close, 1);
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.text_description, 3);
    sViewsWithIds.put(R.id.button, 4);
  }
  
  public InfoDialogBinding(DataBindingComponent bindingComponent, View root)
  {
    // There are five slots: the root plus the four ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }
  
  private InfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The superclass takes the views in this order: action button (slot 4), close image (1),
    // description (3), title (2). This is not slot order, so keep the indices matched to the
    // static map.
    super(bindingComponent, root, 0, (MaterialButton)bindings[4], (AppCompatImageView)bindings[1], (MaterialTextView)bindings[3], (MaterialTextView)bindings[2]);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      // This marks a first pass, so hasPendingBindings reports true until executeBindings runs
      // once.
      this.mDirtyFlags = 1L;
    }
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
    // Any variable id is reported as handled, although none is stored.
    return true;
  }
}
