/*
 * Shows cash payment history rows (500), each bound from its item alone. Load-more and header rows
 * are handled by BaseRowAdapter, using the callback passed to the constructor.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import viewholder.BaseViewHolder
import viewholder.SimpleRowViewHolder
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.PaymentHistoryCashRowBinding
import dev.elsazo.android.widget.MessageView

class PaymentHistoryAdapter(loadMoreClickCallback: MessageView.Callbacks) : BaseRowAdapter(loadMoreClickCallback) {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> = createRowViewHolder(group, viewType)

    /**
     * A SimpleRowViewHolder gets only its item and no listener. The item at that position must be
     * a CashPaymentHistoryItem, or the cast throws.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is SimpleRowViewHolder -> holder.bindRow(getItem(position) as AppListRowModel.CashPaymentHistoryItem)
            else                   -> super.onBindViewHolder(holder, position)
        }
    }

    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        500  -> createPaymentHistoryCashViewHolder(parent)
        else -> super.createRowViewHolder(parent, viewType)
    }

    private fun createPaymentHistoryCashViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            SimpleRowViewHolder(PaymentHistoryCashRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
