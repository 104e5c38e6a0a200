/*
 * Adapter for ticket rows. View type 700 is inflated as a SpacerViewHolder and bound with a
 * TicketItem, while other view types and the load-more callback go to BaseRowAdapter.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.TicketRowBinding
import viewholder.BaseViewHolder
import viewholder.SpacerViewHolder
import dev.elsazo.android.widget.MessageView

/**
 * The load-more callback is passed straight to the base adapter, which handles the rows that use
 * it.
 */
class TicketRowAdapter(loadMoreClickCallback: MessageView.Callbacks) : BaseRowAdapter(loadMoreClickCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createRowViewHolder(parent, viewType)

    /**
     * SpacerViewHolder is bound with the TicketItem at the position, and every other holder is
     * bound by the base class.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is SpacerViewHolder -> holder.bindRow(
                getItem(position) as AppListRowModel.TicketItem
            )
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Only view type 700 produces a ticket row. Other types fall back to the base class's holders.
     */
    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            // ticket row
            700 -> SpacerViewHolder(
                TicketRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> super.createRowViewHolder(parent, viewType)
        }
    }
}
