/*
 * Holds the three views of a merged option-pair layout and exposes each of them under two names:
 * six fields that point to three objects.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class OptionPairBinding extends ViewDataBinding {
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;
    public final View divider;
    /**
     * The same views under the names of their layout ids (text_title, text_info, view_dots), which
     * FactorInfoView uses.
     */
    public final MaterialTextView textTitle;
    public final MaterialTextView textInfo;
    public final View viewDots;
    
    /**
     * The text fields are crossed: textTitle is secondaryText and textInfo is primaryText, so
     * writing to either name changes the same view.
     */
    public OptionPairBinding(Object bindingComponent, View view, int localFieldCount, MaterialTextView primaryText, MaterialTextView secondaryText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
        this.textTitle = secondaryText;
        this.textInfo = primaryText;
        this.viewDots = divider;
    }
}
