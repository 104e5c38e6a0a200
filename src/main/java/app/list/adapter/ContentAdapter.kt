/*
 * Shows package rows (400), course rows (401) and promotion slider rows (411). The one row-click
 * listener goes to every row type built here, including the rows nested inside the slider. Other
 * view types fall through to BaseRowAdapter.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import viewholder.BaseViewHolder
import viewholder.CourseViewHolder
import viewholder.EmptyViewHolder
import viewholder.PackageRowViewHolder
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.GridRowPackageBinding
import app.databinding2.GridRowSliderBinding
import dev.elsazo.android.widget.MessageView

class ContentAdapter(
        private val clickListener: BaseRowAdapter.RowClickHolder,
        loadMoreClickCallback: MessageView.Callbacks
) : BaseRowAdapter(loadMoreClickCallback) {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> = createRowViewHolder(group, viewType)

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is CourseViewHolder         -> holder.bindRow(getItem(position) as AppListRowModel.PurchasableItem.CourseRowItem, clickListener)
            is PackageRowViewHolder     -> holder.bindRow(getItem(position) as AppListRowModel.PurchasableItem.PackageRowItem, clickListener)
            is EmptyViewHolder          -> with(holder) {
                val items = (getItem(position) as AppListRowModel.PromotionSliderItem).promotionItems
                val adapter = PromotionRowAdapter(clickListener)
                binding.slider.adapter = adapter
                // toList copies the promotion items into a new list whose element type is the base
                // row model.
                adapter.submitList(items.toList<AppListRowModel>())
            }
            else                        -> super.onBindViewHolder(holder, position)
        }
    }

    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        400  -> createPackageViewHolder(parent)
        401  -> createCourseViewHolder(parent)
        411  -> createSliderContentViewHolder(parent)
        else -> super.createRowViewHolder(parent, viewType)
    }

    private fun createPackageViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            PackageRowViewHolder(GridRowPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Course holders come from their own factory, which takes the parent, instead of from a
     * binding inflated here.
     */
    private fun createCourseViewHolder(parent: ViewGroup): BaseViewHolder<*> = CourseViewHolder.create(parent)

    private fun createSliderContentViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            EmptyViewHolder(GridRowSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
