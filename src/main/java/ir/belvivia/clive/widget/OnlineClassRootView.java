/*
 * ConstraintLayout that gives each child added through its addView overloads an elevation taken
 * from the default_elevation dimension. Null children and ConstraintHelper children are left
 * alone. ViewGroup's shorter overloads delegate to the longer ones, so a single add can pass
 * through applyElevation more than once. Each pass sets the same value, so the result does not
 * change.
 */
package ir.belvivia.clive.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.cllive.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineClassRootView extends ConstraintLayout {
    public OnlineClassRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Null children and children of type ConstraintHelper are skipped. Elevation is only set on
     * API 21 and above, where View.setElevation exists.
     */
    public final void applyElevation(View view) {
        if(view != null && !(view instanceof ConstraintHelper)){
            Intrinsics.checkNotNullParameter(view, "view");
            if(Build.VERSION.SDK_INT >= 21) {
                Resources resources = view.getContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                // getDimensionPixelOffset truncates to whole pixels. For example, 4.5 px becomes 4
                // px before it is stored as a float.
                float f_dp = resources.getDimensionPixelOffset(R.dimen.default_elevation);
                view.setElevation(f_dp);
            }
        }
    }

    @Override
    public void addView(View child) {
        // The child is added first, then raised, so the elevation is set on a view already in the
        // hierarchy.
        super.addView(child);
        this.applyElevation(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        this.applyElevation(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        this.applyElevation(child);
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        this.applyElevation(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        this.applyElevation(child);
    }
}
