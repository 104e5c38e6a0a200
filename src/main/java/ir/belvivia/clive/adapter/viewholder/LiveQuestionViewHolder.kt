/*
 * Binds a live question row: while the question's end time is in the future, it shows timeText,
 * runs the countdown and, only if the question is unanswered, attaches the click presenter;
 * otherwise the time text is hidden.
 */
package ir.belvivia.clive.adapter.viewholder

import android.os.Handler
import android.view.View
import app.clive.ui.CountdownTimer
import app.databinding2.ListRowLiveQuestionBinding
import app.core.common.model.event.ListItem
import app.list.adapter.BaseRowAdapter
import viewholder.BaseViewHolder

class LiveQuestionViewHolder(dataBinding: ListRowLiveQuestionBinding, private val handler: Handler) : BaseViewHolder<ListRowLiveQuestionBinding>(dataBinding) {

    private val countDownTimer by lazy { CountdownTimer(handler, dataBinding.timeText) }

    fun bind(rowModel: ListItem.LiveQuestionItem, viewClickListener: BaseRowAdapter.ViewClickHolder) {
        super.bindData(rowModel)
        // A recycled holder may still have its timer posted for an earlier row, so it is removed
        // and the presenter is cleared before rebinding.
        handler.removeCallbacks(countDownTimer)
        binding.presenter = null
        // A null end time counts as 0, so the result is negative and the time is hidden.
        val timeRemaining = (rowModel.question.endTime ?: 0L) - System.currentTimeMillis()
        if (timeRemaining > 0) {
            binding.timeText.visibility = View.VISIBLE
            if (!rowModel.answered) {
                binding.presenter = viewClickListener
            }
            countDownTimer.remainingMillis = timeRemaining
            countDownTimer.run()
        } else {
            binding.timeText.visibility = View.GONE
        }
    }
}
