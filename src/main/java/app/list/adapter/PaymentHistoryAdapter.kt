package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import viewholder.BaseViewHolder
import viewholder.SimpleRowViewHolder
import app.main.core.data.local.AppListRowModel
import app.main.core.databinding.ListRowPaymentHistoryCashBinding
import dev.elsazo.android.widget.MessageView

/**
 * Adapter for cash payment history rows, plus the shared header and load-more rows.
 */
class PaymentHistoryAdapter(loadMoreClickCallback: MessageView.a) : BaseRowAdapter(loadMoreClickCallback) {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> = createRowViewHolder(group, viewType)

    /**
     * Other holders fall through to the base, which handles load-more and header.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is SimpleRowViewHolder -> holder.bindRow(getItem(position) as AppListRowModel.CashPaymentHistory)
            else                   -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Code 500 must stay clear of the base codes 1 and 2 and of the installment codes if both feed
     * one list.
     */
    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        500  -> createPaymentHistoryCashViewHolder(parent)
        else -> super.createRowViewHolder(parent, viewType)
    }

    private fun createPaymentHistoryCashViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            SimpleRowViewHolder(ListRowPaymentHistoryCashBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
