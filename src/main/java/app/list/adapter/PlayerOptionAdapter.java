/*
 * Shows a list of player option rows. The constructor copies the given rows into the inherited
 * items list, sets the row count and refreshes the list. Each bound row then receives its
 * PlayerOptionItem and the shared ClickListenerHolder through PlayerOptionViewHolder.bindRow.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding2.ListRowPlayerOptionBinding;
import viewholder.PlayerOptionViewHolder;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for player options
 */
public final class PlayerOptionAdapter extends BaseRowAdapter2 {

  public final ClickListenerHolder rowClickListener;
  public final List<ListItem.PlayerOptionItem> rows;

  public PlayerOptionAdapter(List<ListItem.PlayerOptionItem> rows, ClickListenerHolder rowClickListener) {
    Intrinsics.checkNotNullParameter(rows, "rows");
    Intrinsics.checkNotNullParameter(rowClickListener, "rowClickListener");
    this.rows = rows;
    this.rowClickListener = rowClickListener;
    items.clear();
    items.addAll(rows);
    // getItemCount returns this field, so with three rows the adapter reports three items.
    position = items.size();
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToParent is false because RecyclerView adds the row view itself.
    ListRowPlayerOptionBinding dataBinding = ListRowPlayerOptionBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
        );
    Intrinsics.checkNotNullExpressionValue(dataBinding, "ListRowPlayerOptionBindi…  false\n                )");
    return new PlayerOptionViewHolder(dataBinding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PlayerOptionViewHolder holder2 = (PlayerOptionViewHolder) holder;
    Intrinsics.checkNotNullParameter(holder2, "holder");
    // The item is cast to PlayerOptionItem, so an item of another ListItem type at this position
    // throws ClassCastException.
    ListItem.PlayerOptionItem optionRowItem = (ListItem.PlayerOptionItem) items.get(position);
    holder2.bindRow(optionRowItem, rowClickListener);
  }
}
