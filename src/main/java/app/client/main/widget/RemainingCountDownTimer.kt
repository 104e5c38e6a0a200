package app.client.main.widget

import android.os.CountDownTimer
import ir.belvivia.clive.widget.RemainingTimeView
import java.util.concurrent.TimeUnit

/**
 * Counts down to a start time on a [RemainingTimeView]: each tick writes the remaining days, hours,
 * minutes and seconds as two digits each, and the end tells the view's callbacks.
 */
class RemainingCountDownTimer(
    private val remainingTimeView: RemainingTimeView,
    private val totalMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        showRemaining(millisUntilFinished)
    }

    override fun onFinish() {
        // onTick is not called at zero, so the end writes all zeros itself before the callbacks
        // hear of it.
        showRemaining(0L)
        remainingTimeView.callbacks?.onFinish()
    }

    private fun showRemaining(millis: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        // The remainders keep only the part under the next unit. For example, 90,061,000 ms is 1
        // day, 1 hour, 1 minute and 1 second.
        val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        // view_remaining_time: day tens/ones, hour tens/ones, minute tens/ones, second tens/ones
        remainingTimeView.binding.run {
            // Only two day digits fit, so the hundreds are dropped. For example, 123 days shows as
            // 23.
            chatSessionUsernameLabel.text = (days / 10 % 10).toString()
            auctionLabel.text = (days % 10).toString()
            // Hours stay under 24, so hours / 10 is always a single digit.
            labelTwo.text = (hours / 10).toString()
            labelOne.text = (hours % 10).toString()
            llLabelFive.text = (minutes / 10).toString()
            llLabelFour.text = (minutes % 10).toString()
            llLabelEight.text = (seconds / 10).toString()
            llLabelSeven.text = (seconds % 10).toString()
        }
    }
}
