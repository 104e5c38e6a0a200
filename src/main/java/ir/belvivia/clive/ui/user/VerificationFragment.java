/*
 * Verification screen on SignInBaseFragment: it inflates fragment_verification, binds the base
 * class's login view model into the layout, and keeps an ErrorStateViewModel in the fragment's own
 * ViewModelStore as its view model.
 */
package ir.belvivia.clive.ui.user;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.belvivia.clive.MyApplication;

import app.databinding2.LoginBinding;
import app.viewmodel.ErrorStateViewModel;
import app.viewmodel.factory.MainViewModelFactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class VerificationFragment extends SignInBaseFragment {

    /**
     * Returns the ErrorStateViewModel under the default provider key; for example, a first call
     * finds null, creates and stores one, and a second call with the same store gets that same
     * instance back.
     */
    @Override
    public ElsazoViewModel createViewModel() {
        MainViewModelFactory factory = new MainViewModelFactory(MyApplication.getInstance());
        ViewModelStore store = getViewModelStore();
        String canonicalName = ErrorStateViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            // Only thrown for local or anonymous classes, which have no canonical name.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ErrorStateViewModel> viewModelClass = ErrorStateViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and replace the old entry.
        ViewModel viewModel = store.get(key);
        if (viewModelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(viewModel);
            }
        } else {
            viewModel = factory.create(ErrorStateViewModel.class);
            store.put(key, viewModel);
        }
        return (ErrorStateViewModel) viewModel;
    }

    @Override
    public int getLayoutId() {
        return ir.cllive.android.R.layout.fragment_verification;
    }

    /**
     * The layout is bound to getLoginViewModel rather than to the ErrorStateViewModel from
     * createViewModel.
     */
    @Override
    public void initViewData() {
        ((LoginBinding) getViewDataBinding()).setViewModel(getLoginViewModel());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewDestroyed() {
    }
}
