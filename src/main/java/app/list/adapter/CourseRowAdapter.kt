/*
 * Adapter for course rows and content description rows, with any other view type handled by
 * BaseRowAdapter. createRowViewHolder maps view type 401 and 402 to their holders.
 * onBindViewHolder casts the item at a position to the row model matching the holder's type, so
 * each item's model must agree with its view type.
 */
package app.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.model.event.ListItem as AppListRowModel
import viewholder.BaseViewHolder
import viewholder.ContentDescriptionViewHolder
import viewholder.CourseViewHolder

class CourseRowAdapter(
    private val clickListener: BaseRowAdapter.RowClickHolder
) : BaseRowAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return createRowViewHolder(parent, viewType)
    }

    /**
     * Course rows receive clickListener, description rows bind without one, and any other holder
     * goes to the base class.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is CourseViewHolder -> {
                holder.bindRow(
                    getItem(position) as AppListRowModel.PurchasableItem.CourseRowItem,
                    clickListener
                )
            }
            is ContentDescriptionViewHolder -> {
                holder.bindRow(
                    (getItem(position) as AppListRowModel.ContentDescriptionItem)
                )
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            // course row
            401 -> CourseViewHolder.create(parent)
            // content description row
            402 -> ContentDescriptionViewHolder.create(parent)
            else -> super.createRowViewHolder(parent, viewType)
        }
    }
}
