/*
 * Binds a screen made of a TabLayout and a ViewPager2 inside a root ConstraintLayout. It has no
 * variables or observed data. The static map tells mapBindings which array slot each view id
 * fills, and executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.cllive.android.R;

public class TabPagerScreenBinding
  extends TabPagerBaseBinding
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  
  static
  {
    sViewsWithIds.put(R.id.tab, 1);
    sViewsWithIds.put(R.id.pager, 2);
  }
  
  public TabPagerScreenBinding(DataBindingComponent bindingComponent, View root)
  {
    // There are three slots: root 0, tab 1 and pager 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }
  
  private TabPagerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The superclass takes the pager before the tab layout, which is the reverse of slot order.
    super(bindingComponent, root, 0, (ViewPager2)bindings[2], (TabLayout)bindings[1]);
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
    // No variables exist, so any id is accepted and ignored.
    return true;
  }
}
