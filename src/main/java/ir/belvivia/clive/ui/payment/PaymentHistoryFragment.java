/*
 * Payment history screen on the pager base fragment; it keeps an ErrorViewModel in its own
 * ViewModelStore, turns on the options menu and, when the menu is built, inflates the main menu
 * and sets up the basket item from the main view model's basket count.
 */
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

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class PaymentHistoryFragment extends BasePagerFragment {

    /**
     * Looks up the ErrorViewModel under the default provider key; on the first call the store is
     * empty, isInstance(null) is false, and the factory creates and stores a new one, which later
     * calls return.
     */
    @Override
    public ElsazoViewModel createViewModel() {
        MainViewModelFactory factory = new MainViewModelFactory(MyApplication.getInstance());
        ViewModelStore store = getViewModelStore();
        String canonicalName = ErrorViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ErrorViewModel> viewModelClass = ErrorViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and replace the old entry.
        ViewModel viewModel = store.get(key);
        if (viewModelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(viewModel);
            }
        } else {
            viewModel = factory.create(ErrorViewModel.class);
            store.put(key, viewModel);
        }
        return (ErrorViewModel) viewModel;
    }

    @Override
    public int getLayoutId() {
        return ir.cllive.android.R.layout.fragment_payment_history;
    }

    @Override
    public void initViewData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag the fragment would not receive onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(ir.cllive.android.R.menu.main, menu);
        // The basket count is read once, at menu creation; the item returned by setupBasketMenu is
        // kept in the inherited selectedMenuItem field.
        this.selectedMenuItem = UtilsKt.setupBasketMenu(this, menu, getMainViewModel().basketCount.getValue());
    }

    @Override
    public void setupListeners() {
    }
}
