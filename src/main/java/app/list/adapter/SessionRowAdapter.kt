/*
 * Adapter for active session rows. Every holder is a SessionViewHolder bound with an
 * ActiveSessionItem and the shared clickListener.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.SessionRowBinding
import viewholder.BaseViewHolder
import viewholder.SessionViewHolder

class SessionRowAdapter(
    private val clickListener: BaseRowAdapter.RowClickHolder
) : BaseRowAdapter() {
    /**
     * viewType is ignored, and all rows are created through createSessionHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return createSessionHolder(parent)
    }

    /**
     * The cast requires every item at a SessionViewHolder position to be an ActiveSessionItem.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is SessionViewHolder -> holder.bindRow(
                getItem(position) as AppListRowModel.ActiveSessionItem, clickListener
            )
            else -> super.onBindViewHolder(holder, position)
        }
    }

    fun createSessionHolder(parent: ViewGroup) = SessionViewHolder(
        SessionRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
        null
    )
}
