/*
 * Abstract base for the course grid row layout. It holds the poster view and two binding
 * variables, a row item and a click holder, that subclasses read when they bind. It also inflates
 * the grid_row_course layout through the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.elsazo.android.widgets.AspectRatioImageView;

import ir.cllive.android.R;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem.PurchasableItem.CourseRowItem;

public abstract class CourseGridRowBinding
  extends ViewDataBinding
{
  public CourseRowItem courseDetail;
  public BaseRowAdapter.RowClickHolder courseItem;
  public final AspectRatioImageView poster;
  
  public CourseGridRowBinding(Object bindingComponent, View root, int localFieldCount, AspectRatioImageView poster)
  {
    super(bindingComponent, root, localFieldCount);
    this.poster = poster;
  }
  
  public static CourseGridRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    // The cast succeeds only if the binding class that this layout resolves to extends this type.
    return (CourseGridRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.grid_row_course, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public abstract void setCourseItem(BaseRowAdapter.RowClickHolder courseItem);
}
