/*
 * Shows a session's rows: a title (403), a content description (402), video rows (405), note rows
 * (404) and placeholder file rows (408). Only video and note rows receive the row-click listener.
 * Titles and descriptions are bound from their items alone, and placeholders are shown exactly as
 * inflated. No load-more callback is given to the base, which still handles view types 1 and 2.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import viewholder.BaseViewHolder
import viewholder.ContentDescriptionViewHolder
import viewholder.HeaderViewHolder
import viewholder.OptionViewHolder
import viewholder.PlaceholderViewHolder
import viewholder.PlayerRowViewHolder
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.GridRowSessionFakeFileBinding
import app.databinding2.GridRowSessionNoteBinding
import app.databinding2.BaseSessionTitleRowBinding
import app.databinding2.VideoGridRowBinding

class SessionAdapter(private val rowClickListener: BaseRowAdapter.RowClickHolder) : BaseRowAdapter() {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> =
            createRowViewHolder(group, viewType)

    /**
     * Video items are bound on OptionViewHolder and note items on PlayerRowViewHolder, matching
     * the holders createRowViewHolder builds for 405 and 404. Binding either holder with the other
     * item type throws at the cast.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ContentDescriptionViewHolder -> holder.bindRow(getItem(position) as AppListRowModel.ContentDescriptionItem)
            is HeaderViewHolder             -> holder.bindRow(getItem(position) as AppListRowModel.SessionTitleItem)
            is OptionViewHolder             -> holder.bindRow(getItem(position) as AppListRowModel.FileItem.VideoItem, rowClickListener)
            is PlayerRowViewHolder          -> holder.bindRow(getItem(position) as AppListRowModel.FileItem.NoteItem,
                                                              rowClickListener)
            is PlaceholderViewHolder        -> {}
            else                            -> super.onBindViewHolder(holder, position)
        }
    }

    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        403                           -> createSessionTitleViewHolder(parent)
        402                           -> createContentDescriptionViewHolder(parent)
        405                           -> createVideoViewHolder(parent)
        404                           -> createNoteViewHolder(parent)
        408                           -> createFakeContentViewHolder(parent)
        else                          -> super.createRowViewHolder(parent, viewType)
    }

    private fun createSessionTitleViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            HeaderViewHolder(BaseSessionTitleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private fun createVideoViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            OptionViewHolder(VideoGridRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private fun createNoteViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            PlayerRowViewHolder(GridRowSessionNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The description holder comes from its own factory, which takes the parent, instead of from a
     * binding inflated here.
     */
    private fun createContentDescriptionViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            ContentDescriptionViewHolder.create(parent)

    private fun createFakeContentViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            PlaceholderViewHolder(GridRowSessionFakeFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
