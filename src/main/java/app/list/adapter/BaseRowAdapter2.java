/*
 * Base for RecyclerView adapters whose row count is the inherited position field. Its
 * ClickListenerHolder wraps one row-click function that view holders pass to their bindings.
 */
package app.list.adapter;

import viewholder.BaseViewHolder;
import app.core.common.model.event.ListItem;
import app.adapters.BaseRecyclerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRowAdapter2<LRM extends ListItem, VH extends BaseViewHolder<?>>
    extends BaseRecyclerAdapter<LRM, VH> {

  @Override
  public int getItemCount() {
    // Subclasses must keep position equal to the number of rows, as PlayerOptionAdapter does after
    // filling items.
    return position;
  }

  public static final class ClickListenerHolder {
    public final Function1<ListItem, Unit> rowClickListener;

    public ClickListenerHolder(Function1<? super ListItem, Unit> clickListener) {
      Intrinsics.checkNotNullParameter(clickListener, "clickListener");
      rowClickListener = (Function1<ListItem, Unit>) clickListener;
    }
  }
}
