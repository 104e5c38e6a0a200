/*
 * Shows basket rows (view type 406) and hands each one both the row-click and the view-click
 * listener. Load-more and header rows are left to BaseRowAdapter, which receives the load-more
 * callback through its constructor.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import viewholder.BaseViewHolder
import viewholder.DualListenerViewHolder
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.BasketItemBinding
import dev.elsazo.android.widget.MessageView

class BasketAdapter(
        private val rowClickListener: BaseRowAdapter.RowClickHolder,
        private val viewClickListener: BaseRowAdapter.ViewClickHolder,
        loadMoreClickCallback: MessageView.Callbacks
) : BaseRowAdapter(loadMoreClickCallback) {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> = createRowViewHolder(group, viewType)

    /**
     * Only DualListenerViewHolder is handled here, and the item at that position must be a
     * BasketItem or the cast throws.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is DualListenerViewHolder -> holder.bindRow(getItem(position) as AppListRowModel.BasketItem, rowClickListener, viewClickListener)
            else                      -> super.onBindViewHolder(holder, position)
        }
    }

    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        406  -> createBasketViewHolder(parent)
        else -> super.createRowViewHolder(parent, viewType)
    }

    private fun createBasketViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            DualListenerViewHolder(BasketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
