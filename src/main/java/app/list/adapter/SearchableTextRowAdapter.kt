/*
 * Adapter for a list of clickable text rows. Every row is a ClickableRowViewHolder bound with a
 * LocationItem and the shared clickListener.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.TextItemBinding
import viewholder.BaseViewHolder
import viewholder.ClickableRowViewHolder

class SearchableTextRowAdapter(
    private val clickListener: BaseRowAdapter.RowClickHolder
) : BaseRowAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return createRowViewHolder(parent, viewType)
    }

    /**
     * The holder and item are cast without a type check, so every item in the list must be a
     * LocationItem.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as ClickableRowViewHolder).bindRow(
            getItem(position) as AppListRowModel.LocationItem,
            clickListener
        )
    }

    /**
     * viewType is ignored, so every position uses the same text row layout.
     */
    override fun createRowViewHolder(parent: ViewGroup, viewType: Int) =
        ClickableRowViewHolder(
            TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
