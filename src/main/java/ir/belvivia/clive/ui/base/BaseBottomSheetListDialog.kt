package ir.belvivia.clive.ui.base

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.elsazo.android.ui.ElsazoBottomSheetListDialog
import ir.belvivia.clive.viewmodel.BaseListViewModel
import ir.belvivia.clive.viewmodel.MainViewModel

/**
 * Base project bottom sheet dialog fragment with activity scoped view model and adding [ir.belvivia.clive.ui.base.BaseBottomSheetListDialog.ReloadObserver] on [BaseListViewModel]
 *
 * @param T data binding type
 * @param V list view model type
 * @property mainViewModel activity scoped view model
 * @property behavior dialog behavior
 *
 * @see [ElsazoBottomSheetListDialog]
 * @see [BaseListViewModel]
 * @see [ReloadObserver]
 * @see [MainViewModel]
 *
 */
abstract class BaseBottomSheetListDialog<T : ViewDataBinding, V : BaseListViewModel<*>> :
    ElsazoBottomSheetListDialog<T, V>() {
    /**
     * Base dialog project bottom sheet dialog fragment with activity scoped view model
     */
    val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Creates a [BottomSheetDialog] with the fragment's theme and keeps its behavior
     *
     * @return [BottomSheetDialog]
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).also {
            // The behavior is kept from the dialog built here, so it is set only after
            // onCreateDialog has run and the dialog exists.
            behavior = it.behavior
        }

    /**
     * view model observers implementations
     */
    override fun observeViewModel() {
        // Only session expiry is observed here; this dialog adds no loading or basket count
        // observers.
        viewModel.sessionExpired.observe(this, ReloadObserver(this))
    }

    /**
     * Empty by default
     */
    override fun setupList() {
    }

    /**
     * Runs the parent teardown before setupList, so setupList is called again after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // setupList is empty by default, so subclasses that override it must cope with being
        // called with no view.
        setupList()
    }

    /**
     * [Observer] for [BaseListViewModel.sessionExpired]
     *
     * @see [MainViewModel.clearSession]
     */
    class ReloadObserver(private val dialog: BaseBottomSheetListDialog<*, *>) : Observer<Boolean?> {
        /**
         * A null value is ignored, and false does nothing; only true clears the session on the
         * activity scoped view model.
         */
        override fun onChanged(refresh: Boolean?) {
            refresh?.let { if (it) dialog.mainViewModel.clearSession() }
        }
    }
}
