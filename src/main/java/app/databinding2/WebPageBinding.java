/*
 * Declares the binding for a web page screen, holding a WebPageViewModel and the WebView;
 * implementations supply setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.WebPageViewModel;

public abstract class WebPageBinding extends ViewDataBinding {
    public WebPageViewModel viewModel;
    public final WebView webView;

    public WebPageBinding(Object bindingComponent, View view, int localFieldCount, WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(WebPageViewModel viewModel);
}
