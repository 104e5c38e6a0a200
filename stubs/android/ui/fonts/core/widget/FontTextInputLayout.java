// Stand-in for the font widgets library's FontTextInputLayout (ui.fonts.core.widget), which can't be
// had: a TextInputLayout that shows its hint and texts in the typeface of a font asset.
package ui.fonts.core.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/** TextInputLayout whose typeface is loaded from the asset at {@link #getFontPath()}. */
public abstract class FontTextInputLayout extends TextInputLayout {

    public FontTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), getFontPath()));
    }

    /** Path of the font file under the app's assets. */
    public abstract String getFontPath();
}
