package ir.belvivia.clive.ui.user;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.belvivia.clive.MyApplication;

import app.core.common.databinding.SignInBinding;
import app.viewmodel.EmptyErrorViewModel;
import app.viewmodel.factory.MainViewModelFactory;

import m.p.c0;
import m.p.e0;
import m.p.f0;
import m.p.y_2;

/**
 * Sign-in screen whose layout is bound to the shared login view model, not to the view model J0
 * returns.
 */
public final class SignInFragment extends SignInBaseFragment {

    @Override
    public ElsazoViewModel J0() {
        MainViewModelFactory factory = new MainViewModelFactory(MyApplication.getInstance());
        f0 store = j();
        // The view model is looked up by class in this fragment's store and created only when it
        // is missing or of another type.
        String canonicalName = EmptyErrorViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<EmptyErrorViewModel> viewModelClass = EmptyErrorViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and replace the old entry.
        y_2 viewModel = store.a.get(key);
        if (viewModelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof e0) {
                ((e0) (Object) factory).b(viewModel);
            }
        } else {
            // A key-aware factory receives the store key too.
            viewModel = (Object) factory instanceof c0 ? ((c0) (Object) factory).c(key, EmptyErrorViewModel.class)
                    : factory.a(EmptyErrorViewModel.class);
            y_2 previous = store.a.put(key, viewModel);
            if (previous != null) {
                // The entry being replaced is cleared before it is dropped.
                previous.b();
            }
        }
        return (EmptyErrorViewModel) viewModel;
    }

    @Override
    public int L0() {
        return ir.cllive.android.R.layout.fragment_sign_in;
    }

    @Override
    public void P0() {
        ((SignInBinding) M0()).setViewModel(getLoginViewModel());
    }

    @Override
    public void S() {
        super.S();
    }

    @Override
    public void F0() {
    }
}
