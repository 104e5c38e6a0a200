/*
 * Text input layout from the font widget library whose getFontPath returns one fixed asset path.
 * The constructor only forwards to the superclass.
 */
package ir.belvivia.clive.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import ui.fonts.core.widget.FontTextInputLayout;

public final class AppTextInputLayout extends FontTextInputLayout {
    @NotNull
    public String getFontPath() {
        return "fonts/shabnam_regular.ttf";
    }

    public AppTextInputLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
