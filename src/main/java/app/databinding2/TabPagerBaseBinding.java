/*
 * Abstract binding base that holds a ViewPager2 and a TabLayout for a tabbed screen. Subclasses
 * find both views in the inflated layout and pass them in through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding
  extends ViewDataBinding
{
  public final ViewPager2 pager;
  public final TabLayout tabLayout;
  
  public TabPagerBaseBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 pager, TabLayout tabLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }
}
