package lib.ui.widget.photo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose subclasses handle only the finished edit; the other two callbacks do nothing.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Redeclared abstract, so a subclass that does not implement it fails to compile.
     */
    @Override
    public abstract void afterTextChanged(Editable s);
}
