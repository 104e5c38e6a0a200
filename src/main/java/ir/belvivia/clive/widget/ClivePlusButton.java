/*
 * Compound view that inflates its own layout into itself, forces right-to-left direction and draws
 * a rounded translucent background in code. While it is attached to a window, its content view
 * runs the blink animation. On detach the animation is cleared, so it does not keep running on a
 * view that is off screen.
 */
package ir.belvivia.clive.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.cllive.android.R;

import app.databinding2.SingleViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClivePlusButton extends ConstraintLayout {

    public final SingleViewBinding binding;

    public ClivePlusButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout
        // and the binding wraps it.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.button_clive_plus, this, true);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(\u2026 this,\n        true\n    )");
        SingleViewBinding binding = (SingleViewBinding) viewDataBinding;
        this.binding = binding;
        // Right-to-left regardless of the device locale's direction.
        setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // getDimensionPixelOffset truncates the dimension to whole pixels before it is used as the
        // corner radius.
        background.setCornerRadius((float) getResources().getDimensionPixelOffset(R.dimen.spacing_normal));
        background.setColor(ContextCompat.getColor(context, R.color.appMirageTransparent));
        setBackground(background);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loaded again on every attach, so detaching and reattaching restarts the blink from the
        // beginning.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        binding.contentView.startAnimation(anim);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        binding.contentView.clearAnimation();
    }
}
