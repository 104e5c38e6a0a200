/*
 * Base binding for a promotion list row. It holds the row's PromotionItem and RowClickHolder and
 * offers a static inflate for the list_row_promotion layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.list.adapter.BaseRowAdapter.RowClickHolder;
import app.core.common.model.event.ListItem.PromotionItem;
import ir.cllive.android.R;

abstract public class BasePromotionRowBinding extends ViewDataBinding
{

  public PromotionItem item;

  public RowClickHolder clickHandler;

  public BasePromotionRowBinding(
    final Object obj,
    final View view,
    final int id)
  {
    super(obj, view, id);
  }

  public static BasePromotionRowBinding inflate(
    final LayoutInflater layoutInflater,
    final ViewGroup viewGroup,
    final boolean root)
  {
    // The result of inflateInternal is cast to this type, so the layout's binding must be a
    // subclass of it or the cast throws.
    return (BasePromotionRowBinding) ViewDataBinding.inflateInternal(
      layoutInflater,
      R.layout.list_row_promotion,
      viewGroup,
      root,
      DataBindingUtil.getDefaultComponent());
  }

  public abstract void setClickHandler(RowClickHolder holder);
}
