/*
 * Base web-view fragment whose onDestroyView first lets the parent finish teardown, then calls
 * onViewDestroyed, an empty hook subclasses may override.
 */
package ir.belvivia.clive.ui.base;

import androidx.databinding.ViewDataBinding;

import dev.elsazo.android.ui.ElsazoWebViewFragment;

import app.viewmodel.BaseMessageViewModel;

public abstract class BaseWebViewFragment<T extends ViewDataBinding, V extends BaseMessageViewModel> extends ElsazoWebViewFragment<T, V> {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }

    @Override
    public void onViewDestroyed() {
    }
}
