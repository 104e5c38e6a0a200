/*
 * Shows student-question title rows (602) and live-question rows (601); only the live-question
 * rows receive the view-click listener. Every live-question holder shares the one Handler this
 * adapter creates. No load-more callback is given to the base.
 */
package app.list.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import viewholder.BaseViewHolder
import viewholder.TitleViewHolder
import app.core.common.model.event.ListItem as AppListRowModel
import app.databinding2.ListRowLiveQuestionBinding
import app.databinding2.StudentQuestionItemBinding
import ir.belvivia.clive.adapter.viewholder.LiveQuestionViewHolder

class LiveQuestionAdapter(private val viewClickListener: BaseRowAdapter.ViewClickHolder) : BaseRowAdapter() {
    /**
     * Handler() with no arguments binds to the Looper of the thread that constructs the adapter
     * and throws if that thread has none. The adapter must therefore be created on a looper
     * thread, such as the main thread.
     */
    val handler: Handler = Handler()
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> = createRowViewHolder(group, viewType)

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is TitleViewHolder        -> holder.bindRow(getItem(position) as AppListRowModel.StudentQuestionItem)
            is LiveQuestionViewHolder -> holder.bind(getItem(position) as AppListRowModel.LiveQuestionItem, viewClickListener)
            else                      -> super.onBindViewHolder(holder, position)
        }
    }

    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        602                                   -> createTitleViewHolder(parent)
        601                                   -> createLiveQuestionSubmissionViewHolder(parent)
        else                                  -> super.createRowViewHolder(parent, viewType)
    }

    private fun createTitleViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            TitleViewHolder(StudentQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private fun createLiveQuestionSubmissionViewHolder(parent: ViewGroup): BaseViewHolder<*> =
            LiveQuestionViewHolder(ListRowLiveQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false), handler)
}
