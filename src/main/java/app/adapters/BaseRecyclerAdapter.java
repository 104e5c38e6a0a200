/*
 * Base RecyclerView adapter that keeps its rows in a mutable public list. Each row reports its own
 * view type, so subclasses can choose a holder by that type.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.models.ListItem;
import viewholder.BaseViewHolder;

public abstract class BaseRecyclerAdapter<LRM extends ListItem, VH extends BaseViewHolder<?>> extends RecyclerView.Adapter<VH> {

    public List<LRM> items = new ArrayList<>();

    public int position;

    @Override
    public int getItemViewType(int position) {
        // Throws IndexOutOfBoundsException when position falls outside items.
        return items.get(position).getViewType();
    }
}
