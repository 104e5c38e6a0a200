// Stand-in for the header-decor library (ca.barrenechea), which can't be had: the adapter side of
// StickyHeaderDecoration.
package ca.barrenechea.widget.recyclerview.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Supplies the group headers StickyHeaderDecoration draws above the list items. */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * Id of the header of the item at {@code position}; items with equal ids in a row share one
     * header, and {@link StickyHeaderDecoration#NO_HEADER_ID} means the item has none.
     */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewHolder, int position);
}
