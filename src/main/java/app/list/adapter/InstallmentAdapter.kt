/*
 * Shows an installment payment history. Title rows (501) are bound from their item alone, and
 * installment rows (502) also receive the view-click listener. Load-more and header rows fall back
 * to BaseRowAdapter, which holds the load-more callback given at construction.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import viewholder.ActionRowViewHolder
import viewholder.BaseViewHolder
import viewholder.InfoRowViewHolder
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.ListRowPaymentHistoryInstallmentItemBinding
import app.databinding2.InstallmentTitleRowBinding
import dev.elsazo.android.widget.MessageView

class InstallmentAdapter(
        private val viewClickListener: BaseRowAdapter.ViewClickHolder,
        loadMoreClickCallback: MessageView.Callbacks
) : BaseRowAdapter(loadMoreClickCallback) {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> = createRowViewHolder(group, viewType)

    /**
     * Title items must sit on InfoRowViewHolder and installment items on ActionRowViewHolder. If a
     * view type pairs a holder with the other model type, the cast fails.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is InfoRowViewHolder   -> holder.bindRow(getItem(position) as AppListRowModel.InstallmentHistoryTitleItem)
            is ActionRowViewHolder -> holder.bindRow(getItem(position) as AppListRowModel.InstallmentHistoryRowItem,
                                                     viewClickListener)
            else                   -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Any type other than 501 or 502 goes to the base, which handles 1 and 2 and throws for the
     * rest. For example, 500 would throw in this adapter.
     */
    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        501                                        -> createPaymentHistoryInstallmentTitleViewHolder(parent)
        502                                        -> createPaymentHistoryInstallmentViewHolder(parent)
        else                                       -> super.createRowViewHolder(parent, viewType)
    }

    private fun createPaymentHistoryInstallmentTitleViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            InfoRowViewHolder(InstallmentTitleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private fun createPaymentHistoryInstallmentViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            ActionRowViewHolder(ListRowPaymentHistoryInstallmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
