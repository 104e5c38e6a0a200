/*
 * Compound view that inflates view_remaining_time into itself, fixed to left-to-right direction,
 * and holds a countdown timer and one finish listener. On detach the timer is cancelled and the
 * field cleared, so it stops ticking once the view is off screen. A listener is registered through
 * setExternalCallbacks.
 */
package ir.belvivia.clive.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.NotNull;

import ir.cllive.android.R;

import app.databinding2.TextFieldsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RemainingTimeView extends ConstraintLayout {

    public final TextFieldsBinding binding;

    @Nullable
    public CountDownTimer countDownTimer;

    @Nullable
    public RemainingTimeView.OnFinishListener callbacks;

    public RemainingTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_remaining_time, this, true);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(\u2026 this,\n        true\n    )");
        binding = (TextFieldsBinding) viewDataBinding;
        // Left-to-right whatever the locale's direction.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Replaces any listener set before. Only one is held at a time.
     */
    public final void setExternalCallbacks(@NotNull RemainingTimeView.OnFinishListener callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }


    public interface OnFinishListener {

        void onFinish();
    }
}
