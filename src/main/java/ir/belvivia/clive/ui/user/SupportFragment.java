package ir.belvivia.clive.ui.user;

import android.webkit.WebView;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.belvivia.clive.MyApplication;
import ir.belvivia.clive.ui.base.BaseWebViewFragment;

import app.databinding2.WebViewBinding;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.factory.MainViewModelFactory;

import m.p.c0;
import m.p.e0;
import m.p.f0;
import m.p.y_2;

/**
 * Support screen that shows its content in the web view from its binding.
 */
public final class SupportFragment extends BaseWebViewFragment {

    @Override
    public ElsazoViewModel J0() {
        MainViewModelFactory factory = new MainViewModelFactory(MyApplication.getInstance());
        f0 store = j();
        // Gets a ConfigViewModel from this fragment's store and creates one only if the stored
        // entry is missing or of another type.
        String canonicalName = ConfigViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ConfigViewModel> viewModelClass = ConfigViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and replace the old entry.
        y_2 viewModel = store.a.get(key);
        if (viewModelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof e0) {
                ((e0) (Object) factory).b(viewModel);
            }
        } else {
            // A key-aware factory receives the store key as well as the class.
            viewModel = (Object) factory instanceof c0 ? ((c0) (Object) factory).c(key, ConfigViewModel.class)
                    : factory.a(ConfigViewModel.class);
            y_2 previous = store.a.put(key, viewModel);
            if (previous != null) {
                // The entry being replaced is cleared when a new model takes its key.
                previous.b();
            }
        }
        return (ConfigViewModel) viewModel;
    }

    @Override
    public int L0() {
        return ir.cllive.android.R.layout.fragment_support;
    }

    @Override
    public WebView S0() {
        // Reads the web view from the binding, so the binding must already be inflated.
        WebView webView = ((WebViewBinding) M0()).webView;
        return webView;
    }

    @Override
    public void P0() {
        ((WebViewBinding) M0()).setViewModel((ConfigViewModel) N0());
    }

    @Override
    public void S() {
        super.S();
    }

    @Override
    public void F0() {
    }
}
