/*
 * Base binding for a screen holding a WebView: it keeps the view handed in by the subclass and the
 * ConfigViewModel bound through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ConfigViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

    public final WebView webView;
    public ConfigViewModel viewModel;

    public WebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(ConfigViewModel viewModel);
}
