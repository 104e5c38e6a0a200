/*
 * Shows a remaining time in a text view and counts it down by one second per run. Each run formats
 * the current value, subtracts 1000 ms, and then either reposts itself on the handler a second
 * later or removes its callbacks and hides the view. The caller sets remainingMillis and starts
 * the first run.
 */
package app.clive.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

/**
 * Countdown that updates a text view every second and hides it when the time runs out.
 */
public final class CountdownTimer implements Runnable {
    /**
     * Must be set before the first run. A value of 1000 or less sets the text and then hides the
     * view in that same run.
     */
    public long remainingMillis;
    public final Handler handler;
    public final TextView textView;

    public CountdownTimer(Handler handler, TextView textView) {
        this.handler = handler;
        this.textView = textView;
        Math.random();
    }

    @Override
    public void run() {
        long remaining = remainingMillis;

        long hours = TimeUnit.MILLISECONDS.toHours(remaining);
        remaining -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining);
        remaining -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining);
        // Drops leading zero units. For example, 3725000 ms splits into 1 h, 2 min and 5 s and
        // shows "01:02:05", 65000 ms shows "01:05", 5000 ms shows "05", and anything under one
        // second shows an empty string.
        textView.setText(hours > 0L
                ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : minutes > 0L
                ? String.format("%02d:%02d", minutes, seconds)
                : seconds > 0L
                ? String.format("%02d", seconds)
                : "");

        // toSeconds truncates fractions of a second, so 1500 ms shows "01" and the next run starts
        // from 500.
        remainingMillis -= 1000L;
        if (remainingMillis <= 0L) {
            handler.removeCallbacks(this);
            textView.setVisibility(View.GONE);
        } else {
            handler.postDelayed(this, 1000L);
        }
    }
}
