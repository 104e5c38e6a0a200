/*
 * Gives list bottom sheet dialogs an empty, overridable setupList hook, which onDestroyView calls
 * again after the parent's own view teardown.
 */
package dev.elsazo.android.ui;

import androidx.databinding.ViewDataBinding;

import dev.elsazo.android.viewmodel.ElsazoListViewModel;

public abstract class ElsazoBottomSheetListDialog<T extends ViewDataBinding, V extends ElsazoListViewModel<?>>
        extends ElsazoBottomSheetDialogFragment<T, V> {

    @Override
    public void setupList() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs only after super.onDestroyView returns.
        setupList();
    }
}
