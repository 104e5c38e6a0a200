/*
 * Sign-in screen on SignInBaseFragment that inflates fragment_sign_in and keeps an
 * EmptyErrorViewModel in the fragment's own ViewModelStore as the value createViewModel returns.
 */
package ir.belvivia.clive.ui.user;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.belvivia.clive.MyApplication;

import app.databinding2.LoginBinding3;
import app.viewmodel.EmptyErrorViewModel;
import app.viewmodel.factory.MainViewModelFactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Sign-in screen whose layout is bound to the shared login view model, not to the view model that
 * createViewModel returns.
 */
public final class SignInFragment extends SignInBaseFragment {

    /**
     * Follows ViewModelProvider.get: the key is the default prefix plus the canonical name, so
     * repeated calls on the same store return one shared instance.
     */
    @Override
    public ElsazoViewModel createViewModel() {
        MainViewModelFactory factory = new MainViewModelFactory(MyApplication.getInstance());
        ViewModelStore store = getViewModelStore();
        String canonicalName = EmptyErrorViewModel.class.getCanonicalName();
        // Only local or anonymous classes lack a canonical name; EmptyErrorViewModel is a named
        // class, so this guard does not trigger here.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<EmptyErrorViewModel> viewModelClass = EmptyErrorViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and replace the old entry.
        ViewModel viewModel = store.get(key);
        if (viewModelClass.isInstance(viewModel)) {
            // onRequery is skipped unless the factory implements OnRequeryFactory.
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(viewModel);
            }
        } else {
            // Reached when no entry exists yet or the stored entry is not an EmptyErrorViewModel;
            // the new instance overwrites that key.
            viewModel = factory.create(EmptyErrorViewModel.class);
            store.put(key, viewModel);
        }
        return (EmptyErrorViewModel) viewModel;
    }

    @Override
    public int getLayoutId() {
        return ir.cllive.android.R.layout.fragment_sign_in;
    }

    @Override
    public void initViewData() {
        ((LoginBinding3) getViewDataBinding()).setViewModel(getLoginViewModel());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewDestroyed() {
    }
}
