/*
 * Abstract binding for a plan list item that holds final references to its button, image, title
 * and subtitle views and declares no bound variables.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PlanItemBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final AppCompatImageView image;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * Parameter order differs from field declaration order: button, then image, then title and
     * subtitle.
     */
    public PlanItemBinding(Object obj, View view, int i, MaterialButton materialButton, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, i);
        this.button = materialButton;
        this.image = appCompatImageView;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
    }
}
