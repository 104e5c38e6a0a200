/*
 * Fills a list whose online class rows (view type 407) are grouped under sticky headers, and
 * passes every other type and the load-more callback to BaseRowAdapter. As a StickyHeaderAdapter,
 * it reports a header id for each position. The header decoration then creates a FooterViewHolder
 * from the sticky header layout and binds it with that row's header item. Only 407 rows carry a
 * header id.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.OnlineClassRowBinding
import app.databinding2.StickyHeaderBinding
import viewholder.BaseViewHolder
import viewholder.FooterViewHolder
import viewholder.ListRowViewHolder
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import dev.elsazo.android.widget.MessageView

/**
 * Multi row list, accommodates multiple ViewHolder of different type to be shown in same list.
 * */
class MultiRowAdapter(
    private val rowClickListener: BaseRowAdapter.RowClickHolder,
    loadMoreClickCallback: MessageView.Callbacks
) : BaseRowAdapter(loadMoreClickCallback), StickyHeaderAdapter<FooterViewHolder> {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return createRowViewHolder(parent, viewType)
    }

    /**
     * Online class rows get rowClickListener. Every other holder is bound by the base class.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ListRowViewHolder -> {
                holder.bindRow(
                    getItem(position) as AppListRowModel.OnlineClassItem,
                    rowClickListener
                )
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            // online class row
            407 -> ListRowViewHolder(
                OnlineClassRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> super.createRowViewHolder(parent, viewType)
        }
    }

    /**
     * Consecutive 407 rows that share a headerId, for example two classes both with id 5, share
     * one header. Any other row type returns -1 instead of a header id.
     */
    override fun getHeaderId(position: Int): Long {
        if (getItemViewType(position) != 407) {
            return -1
        }

        return (getItem(position) as AppListRowModel.OnlineClassItem).headerItem.headerInfoModel.headerId
    }

    /**
     * The header holder is inflated without attaching it to parent, and the decoration handles
     * drawing it.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): FooterViewHolder {
        return FooterViewHolder(
            StickyHeaderBinding
                .inflate(LayoutInflater.from(parent.context),
                    parent, false)
        )
    }

    /**
     * Positions that are not 407 leave the holder unbound, matching the -1 returned by
     * getHeaderId.
     */
    override fun onBindHeaderViewHolder(holder: FooterViewHolder, position: Int) {
        if (getItemViewType(position) == 407) {
            holder.bindRow(
                (getItem(position) as AppListRowModel.OnlineClassItem).headerItem
            )
        }
    }
}
