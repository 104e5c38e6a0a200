package app.list.adapter;

import viewholder.BaseViewHolder;
import app.main.core.model.event.ListItem;
import app.adapters.BaseRecyclerAdapter;
import u.d;
import u.j.a.l_2;
import u.j.b.Intrinsics;

/**
 * Base for row adapters whose click handler is a ClickListenerHolder; item storage and the stored
 * count come from BaseRecyclerAdapter.
 */
public abstract class BaseRowAdapter2<LRM extends ListItem, VH extends BaseViewHolder<?>>
    extends BaseRecyclerAdapter<LRM, VH> {

  @Override
  public int getItemCount() {
    // Returns the stored count, so it only changes when a subclass updates position after changing
    // items.
    return position;
  }

  /**
   * Wraps one row-click callback so it can be handed to a data binding as a single variable.
   */
  public static final class ClickListenerHolder {
    public final l_2<ListItem, d> rowClickListener;

    public ClickListenerHolder(l_2<? super ListItem, d> clickListener) {
      Intrinsics.e(clickListener, "clickListener");
      // The wildcard type is narrowed here so the binding can hold one concrete callback type.
      rowClickListener = (l_2<ListItem, d>) clickListener;
    }
  }
}
