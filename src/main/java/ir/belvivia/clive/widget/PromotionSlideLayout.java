/*
 * ConstraintLayout that keeps a 33:19 width-to-height ratio. Its height is set from the measured
 * width times 19/33 and truncated, so 330 px wide gives 190 px tall.
 */
package ir.belvivia.clive.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PromotionSlideLayout extends ConstraintLayout {

    public PromotionSlideLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        double height = (double)getMeasuredWidth() * (19.0 / 33);

        // Children were already measured by super with the parent's original height spec, not with
        // this new height.
        setMeasuredDimension(getMeasuredWidth(), (int)height);
    }
}
