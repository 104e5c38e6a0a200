/*
 * Base binding for a session title grid row holding one SessionTitleItem. A static inflate builds
 * the grid_row_session_title layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.model.event.ListItem.SessionTitleItem;
import ir.cllive.android.R;

abstract public class BaseSessionTitleRowBinding extends ViewDataBinding
{

  public SessionTitleItem item;

  public BaseSessionTitleRowBinding(
    final Object obj,
    final View view,
    final int id)
  {
    super(obj, view, id);
  }

  public static BaseSessionTitleRowBinding inflate(
    final LayoutInflater layoutInflater,
    final ViewGroup viewGroup,
    final boolean root)
  {
    // The result is cast to this type, so the cast throws unless the layout's binding is a
    // subclass of it.
    return (BaseSessionTitleRowBinding) ViewDataBinding.inflateInternal(
      layoutInflater,
      R.layout.grid_row_session_title,
      viewGroup,
      root,
      DataBindingUtil.getDefaultComponent());
  }
}
