package app.viewmodel;

import android.os.CountDownTimer;

/**
 * Forwards each tick's remaining milliseconds to the owner's countdownTarget, and 0 when finished.
 */
public final class CountDownTimerBridge extends CountDownTimer {
    public final _countDownTimer$2 owner;

    public CountDownTimerBridge(_countDownTimer$2 countDownOwner, long j, long j2) {
        super(j, j2);
        this.owner = countDownOwner;
    }

    @Override
    public void onFinish() {
        this.owner.this$0.countdownTarget.setValue(0L);
    }

    @Override
    public void onTick(long j) {
        this.owner.this$0.countdownTarget.postValue(Long.valueOf(j));
    }
}
