package ir.belvivia.clive.ui.payment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.belvivia.clive.MyApplication;
import ir.belvivia.clive.ui.base.BasePagerFragment;
import ir.belvivia.clive.utils.UtilsKt;

import app.viewmodel.ErrorViewModel;
import app.viewmodel.factory.MainViewModelFactory;

import m.p.c0;
import m.p.e0;
import m.p.f0;
import m.p.y_2;

/**
 * Payment history pager screen that also shows the basket menu.
 */
public final class PaymentHistoryFragment extends BasePagerFragment {

    @Override
    public ElsazoViewModel J0() {
        MainViewModelFactory factory = new MainViewModelFactory(MyApplication.getInstance());
        f0 store = j();
        // A null canonical name means a local or anonymous class, and that cannot be used to build
        // a store key.
        String canonicalName = ErrorViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ErrorViewModel> viewModelClass = ErrorViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and replace the old entry.
        y_2 viewModel = store.a.get(key);
        // A stored view model of the wrong type is replaced, never cast.
        if (viewModelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof e0) {
                ((e0) (Object) factory).b(viewModel);
            }
        } else {
            viewModel = (Object) factory instanceof c0 ? ((c0) (Object) factory).c(key, ErrorViewModel.class)
                    : factory.a(ErrorViewModel.class);
            // Putting the new model returns the previous entry for the key so it can be cleared.
            y_2 previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.b();
            }
        }
        return (ErrorViewModel) viewModel;
    }

    @Override
    public int L0() {
        return ir.cllive.android.R.layout.fragment_payment_history;
    }

    @Override
    public void P0() {
    }

    @Override
    public void M(Bundle bundle) {
        super.M(bundle);
        // Without this call the menu inflation in P would never run.
        z0(true);
    }

    @Override
    public void S() {
        super.S();
    }

    @Override
    public void F0() {
    }

    @Override
    public void P(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(ir.cllive.android.R.menu.main, menu);
        // The basket count is read at the moment the menu is built and may be null if it has not
        // been loaded yet.
        this.selectedMenuItem = UtilsKt.setupBasketMenu(this, menu, getMainViewModel().basketCount.d());
    }

    @Override
    public void H0() {
    }
}
