package app.viewmodel;

import android.os.CountDownTimer;

/**
 * Countdown whose only effect is at expiry; ticks are ignored, so the tick interval only affects
 * callback frequency.
 */
public final class TimeoutTimer extends CountDownTimer {
    public final TimedListViewModel owner;

    public TimeoutTimer(TimedListViewModel owner, long mil, long t) {
        super(mil, t);
        this.owner = owner;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        // Clears the rows first, then shows the loading state before dismissing the current
        // message.
        owner.items.setValue(new java.util.ArrayList<>());
        owner.getErrorState().setValue(owner.getLoadingState());
        owner.dismissMessage();
    }
}
