/*
 * Shows document rows and gives each one the view-click listener. Creation ignores the view type
 * and always inflates a DocumentViewHolder. No load-more callback is passed, so the base keeps its
 * null default.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import viewholder.BaseViewHolder
import viewholder.DocumentViewHolder
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.DocumentsRowBaseBinding

class DocumentAdapter(private val viewClickListener: BaseRowAdapter.ViewClickHolder) : BaseRowAdapter() {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> = createDocumentViewHolder(group)

    /**
     * The item at each position must be a DocumentItem, or the cast throws.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is DocumentViewHolder -> holder.bindRow(getItem(position) as AppListRowModel.DocumentItem, viewClickListener)
            else                  -> super.onBindViewHolder(holder, position)
        }
    }

    private fun createDocumentViewHolder(parent: ViewGroup): DocumentViewHolder =
            DocumentViewHolder(DocumentsRowBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false), null)
}
