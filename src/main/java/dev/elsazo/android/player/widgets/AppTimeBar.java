package dev.elsazo.android.player.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * simple widget to implement time progress bar and manage visibility
 */
public final class AppTimeBar extends DefaultTimeBar {

    public Integer forcedVisibility;

    public AppTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * forces the visibility of this view, a null value releases it
     *
     * @param value new visibility value
     */
    public final void setForceVisibility(@Nullable Integer value) {
        forcedVisibility = value;
        if (value != null) {
            // a forced value, VISIBLE (0) included, is applied right away
            setVisibility(value);
        }
    }

    @Override
    public void setVisibility(int value) {
        // While a forced value is held it replaces any requested visibility, so callers cannot
        // override it until it is released with null.
        super.setVisibility(forcedVisibility == null ? value : forcedVisibility);
    }
}
