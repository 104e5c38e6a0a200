/*
 * Countdown timer that reports each tick's remaining milliseconds to the owner's resend-timer live
 * data and sets that value to 0 when the countdown ends.
 */
package app.viewmodel;

import android.os.CountDownTimer;

import ir.belvivia.clive.viewmodel.LoginViewModel;

public final class CountDownTimerBridge extends CountDownTimer {
    public final LoginViewModel owner;

    public CountDownTimerBridge(LoginViewModel countDownOwner, long j, long j2) {
        super(j, j2);
        this.owner = countDownOwner;
    }

    @Override
    public void onFinish() {
        // Written as exactly 0, so observers see the end even when the last tick left a positive
        // value.
        this.owner.getResendTimerMillis().setValue(0L);
    }

    @Override
    public void onTick(long j) {
        this.owner.getResendTimerMillis().postValue(Long.valueOf(j));
    }
}
