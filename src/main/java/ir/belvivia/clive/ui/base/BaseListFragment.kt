/*
 * Shared base for list screens built on ElsazoListFragment, where the view model is a
 * BaseListViewModel and the activity-scoped MainViewModel is also held. observeViewModel first
 * lets the list base class register its own observers, then adds lazily built observers for the
 * list model's loading and sessionExpired and for MainViewModel's basketCount, all with the
 * fragment as lifecycle owner. Menu selections go through the Navigation component, and
 * onDestroyView runs the empty onViewDestroyed hook after the superclass. A companion object
 * offers static helpers that take a fragment and return its host activity or MainViewModel.
 */
package ir.belvivia.clive.ui.base

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import app.fragment.observers.BaseListFragmentAuthFailedObserver
import app.fragment.observers.BaseListFragmentBasketCountObserver
import app.fragment.observers.BaseListFragmentLoadingObserver
import dev.elsazo.android.ui.ElsazoListFragment
import ir.belvivia.clive.viewmodel.BaseListViewModel
import ir.belvivia.clive.viewmodel.MainViewModel

abstract class BaseListFragment<T : ViewDataBinding, V : BaseListViewModel<*>> :
    ElsazoListFragment<T, V>() {
    // view model
    val mainViewModel by activityViewModels<MainViewModel>()

    // observers
    private val loadingObserver by lazy { BaseListFragmentLoadingObserver<Boolean>(this) }
    /**
     * Created on first access and reused, so the same observer instance is passed on every
     * registration.
     */
    private val basketItemCountObserver by lazy { BaseListFragmentBasketCountObserver<Int>(this) }
    private val authenticationFailedObserver by lazy { BaseListFragmentAuthFailedObserver<Boolean>(this) }

    //variables
    @JvmField var selectedMenuItem: MenuItem? = null

    // view model observers
    override fun observeViewModel() {
        // Must stay first so the list base class wires its own observers before these extra ones
        // are added.
        super.observeViewModel()
        // loading handler
        viewModel.loading.observe(this, loadingObserver)
        // session expired handler
        viewModel.sessionExpired.observe(this, authenticationFailedObserver)
        // basketCount lives on the activity-scoped model, so the count is shared across the
        // activity's fragments.
        mainViewModel.basketCount.observe(this, basketItemCountObserver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return item.onNavDestinationSelected(findNavController())
    }

    /**
     * Empty hook that subclasses may override to release view-bound state.
     */
    override fun onViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    // Static accessors the Java observers call (what Kotlin's access$ accessors were)
    companion object {
        @JvmStatic
        fun requireHostActivity(fragment: BaseListFragment<*, *>): AppCompatActivity = fragment.requireHostActivity()

        @JvmStatic
        fun getMainViewModel(fragment: BaseListFragment<*, *>): MainViewModel = fragment.mainViewModel

        /**
         * Returns the same activity-scoped instance as getMainViewModel.
         */
        @JvmStatic
        fun mainViewModelOf(fragment: BaseListFragment<*, *>): MainViewModel = fragment.mainViewModel
    }
}
