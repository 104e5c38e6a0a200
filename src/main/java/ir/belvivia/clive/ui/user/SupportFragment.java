/*
 * Support screen that shows web content through the web-view base fragment: getWebView hands the
 * base the WebView from the generated binding, and initViewData binds a ConfigViewModel taken from
 * the fragment's own ViewModelStore. Through the base class, its empty onViewDestroyed runs right
 * after the parent's onDestroyView.
 */
package ir.belvivia.clive.ui.user;

import android.webkit.WebView;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.belvivia.clive.MyApplication;
import ir.belvivia.clive.ui.base.BaseWebViewFragment;

import app.databinding2.WebViewBinding;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.factory.MainViewModelFactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class SupportFragment extends BaseWebViewFragment {

    /**
     * Same lookup as ViewModelProvider.get with the default key: a null or foreign entry leads to
     * factory.create and store.put, while an existing ConfigViewModel is reused.
     */
    @Override
    public ElsazoViewModel createViewModel() {
        MainViewModelFactory factory = new MainViewModelFactory(MyApplication.getInstance());
        ViewModelStore store = getViewModelStore();
        String canonicalName = ConfigViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ConfigViewModel> viewModelClass = ConfigViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and replace the old entry.
        ViewModel viewModel = store.get(key);
        if (viewModelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(viewModel);
            }
        } else {
            viewModel = factory.create(ConfigViewModel.class);
            store.put(key, viewModel);
        }
        return (ConfigViewModel) viewModel;
    }

    @Override
    public int getLayoutId() {
        return ir.cllive.android.R.layout.fragment_support;
    }

    @Override
    public WebView getWebView() {
        // Read from the binding on each call rather than cached in a field.
        WebView webView = ((WebViewBinding) getViewDataBinding()).webView;
        return webView;
    }

    @Override
    public void initViewData() {
        ((WebViewBinding) getViewDataBinding()).setViewModel((ConfigViewModel) getViewModel());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by BaseWebViewFragment.onDestroyView after the parent teardown; nothing to release
     * here.
     */
    @Override
    public void onViewDestroyed() {
    }
}
