/*
 * Provides the shared base for the list adapters. It binds and creates load-more rows (view type
 * 1) and header rows (view type 2), reports each row's grid span, and defines two click-listener
 * wrappers. Subclasses route onCreateViewHolder through createRowViewHolder, handle their own view
 * types first and call super for the rest, so any type or holder none of them matches ends here
 * and throws.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import viewholder.BaseViewHolder
import viewholder.LoadMoreViewHolder
import viewholder.TextRowViewHolder
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.ListRowHeaderBinding
import app.databinding2.ListRowLoadMoreBinding
import dev.elsazo.android.adapters.ElsazoDynamicDataAdapter
import dev.elsazo.android.widget.MessageView

abstract class BaseRowAdapter(private val loadMoreClickCallback: MessageView.Callbacks? = null) : ElsazoDynamicDataAdapter<AppListRowModel, BaseViewHolder<*>>() {
    // Each row decides how many grid columns it spans
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = getItem(position).getSpanSize()
    }

    /**
     * Picks the branch by the holder's class and casts the item at that position to the model type
     * that holder expects. If the holder and item disagree, the cast throws ClassCastException. A
     * holder class not listed here throws IllegalStateException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is LoadMoreViewHolder -> holder.bindRow(getItem(position) as AppListRowModel.LoadMoreItem, loadMoreClickCallback)
            is TextRowViewHolder -> holder.bindRow(getItem(position) as AppListRowModel.HeaderItem)
            else                 -> throw IllegalStateException("Unknown holder $holder ")
        }
    }

    open fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        // The load-more holder is built with a null second argument; its callback reaches it later
        // through bindRow in onBindViewHolder.
        1    -> createLoadMoreViewHolder(parent)
        2    -> createHeaderViewHolder(parent)
        else -> error("Unknown viewType $viewType")
    }

    private fun createHeaderViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            TextRowViewHolder(ListRowHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private fun createLoadMoreViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            LoadMoreViewHolder(ListRowLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false), null)

    /**
     * Passes the clicked view's id along with the row's item, so a single listener can tell the
     * views of one row apart.
     */
    class ViewClickHolder(private val viewClickListener: (viewId: Int, AppListRowModel) -> Unit) {
        fun onViewClick(viewId: Int, item: AppListRowModel) = viewClickListener(viewId, item)
    }

    class RowClickHolder(val clickListener: (AppListRowModel) -> Unit)
}
