package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.client.main.data.local.AppListRowModel
import app.client.main.databinding.ListRowSessionBinding
import viewholder.BaseViewHolder
import viewholder.SessionViewHolder

class SessionRowAdapter(
    private val clickListener: BaseRowAdapter.RowClickHolder
) : BaseRowAdapter() {
    /**
     * viewType is ignored, so every row gets a session holder and the base rows are never created
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createSessionHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is SessionViewHolder -> holder.bindRow(
                RowSource[position] as AppListRowModel.ActiveSession, clickListener
            )
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * The second constructor argument is always passed as null for rows built by this adapter.
     */
    fun createSessionHolder(parent: ViewGroup) = SessionViewHolder(
        ListRowSessionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
        null
    )
}
