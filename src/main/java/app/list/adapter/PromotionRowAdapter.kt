/*
 * Adapter for promotion rows. Every view type is inflated as a PromotionItemViewHolder, and each
 * row is bound with its PromotionItem model and the shared rowClickListener.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.BasePromotionRowBinding
import viewholder.BaseViewHolder
import viewholder.PromotionItemViewHolder

class PromotionRowAdapter(
    private val rowClickListener: BaseRowAdapter.RowClickHolder
) : BaseRowAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return createRowViewHolder(parent, viewType)
    }

    /**
     * The item at each position must be a PromotionItem, or the cast throws.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is PromotionItemViewHolder -> holder.bindRow(
                getItem(position) as AppListRowModel.PromotionItem,
                rowClickListener
            )
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * viewType is ignored, so the base class's row types are never created here.
     */
    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return PromotionItemViewHolder(
            BasePromotionRowBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
