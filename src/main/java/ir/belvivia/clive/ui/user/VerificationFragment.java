package ir.belvivia.clive.ui.user;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.belvivia.clive.MyApplication;

import app.databinding2.LoginBinding;
import app.viewmodel.ErrorStateViewModel;
import app.viewmodel.factory.MainViewModelFactory;

import m.p.c0;
import m.p.e0;
import m.p.f0;
import m.p.y_2;

/**
 * Verification screen that binds the shared login view model to its layout.
 */
public final class VerificationFragment extends SignInBaseFragment {

    @Override
    public ElsazoViewModel J0() {
        MainViewModelFactory factory = new MainViewModelFactory(MyApplication.getInstance());
        f0 store = j();
        // The view model lives in this fragment's store under a key built from its class name.
        String canonicalName = ErrorStateViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ErrorStateViewModel> viewModelClass = ErrorStateViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and replace the old entry.
        y_2 viewModel = store.a.get(key);
        if (viewModelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof e0) {
                ((e0) (Object) factory).b(viewModel);
            }
        } else {
            // A key-aware factory gets the key; any other factory gets only the class.
            viewModel = (Object) factory instanceof c0 ? ((c0) (Object) factory).c(key, ErrorStateViewModel.class)
                    : factory.a(ErrorStateViewModel.class);
            y_2 previous = store.a.put(key, viewModel);
            if (previous != null) {
                // The entry being replaced is cleared when it is overwritten.
                previous.b();
            }
        }
        return (ErrorStateViewModel) viewModel;
    }

    @Override
    public int L0() {
        return ir.cllive.android.R.layout.fragment_verification;
    }

    @Override
    public void P0() {
        ((LoginBinding) M0()).setViewModel(getLoginViewModel());
    }

    @Override
    public void S() {
        super.S();
    }

    @Override
    public void F0() {
    }
}
