/*
 * Shared base for project fragments built on ElsazoFragment, pairing each screen's view model with
 * the activity-scoped MainViewModel. When observeViewModel runs, the screen model's loading and
 * sessionExpired and MainViewModel's basketCount are observed, with the fragment as lifecycle
 * owner. Menu items are routed through the Navigation component, and onDestroyView runs the
 * overridable onViewDestroyed hook once the superclass has finished. A companion object offers
 * static helpers that take a fragment and return its host activity or MainViewModel.
 */
package ir.belvivia.clive.ui.base

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import app.fragment.observers.BaseFragmentAuthFailedObserver
import app.fragment.observers.BaseFragmentBasketCountObserver
import app.fragment.observers.BaseFragmentLoadingObserver
import app.viewmodel.TokenAwareElsazoViewModel
import dev.elsazo.android.ui.ElsazoFragment
import ir.belvivia.clive.viewmodel.MainViewModel

abstract class BaseFragment<T : ViewDataBinding, V : TokenAwareElsazoViewModel> :
    ElsazoFragment<T, V>() {
    // view model
    val mainViewModel by activityViewModels<MainViewModel>()

    // observers
    private val loadingObserver by lazy { BaseFragmentLoadingObserver<Boolean>(this) }
    /**
     * Lazy, so each observer is built once per fragment, on first use in observeViewModel, and
     * then reused.
     */
    private val basketItemCountObserver by lazy { BaseFragmentBasketCountObserver<Int>(this) }
    private val authenticationFailedObserver by lazy { BaseFragmentAuthFailedObserver<Boolean>(this) }

    //variables
    @JvmField var selectedMenuItem: MenuItem? = null

    // view model observers
    override fun observeViewModel() {
        // loading handler
        viewModel.loading.observe(this, loadingObserver)
        // session expired handler
        viewModel.sessionExpired.observe(this, authenticationFailedObserver)
        // Comes from the activity-scoped model, so every fragment of the same activity sees one
        // shared count.
        mainViewModel.basketCount.observe(this, basketItemCountObserver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only when the item's id matches a navigation destination and navigating
        // succeeds.
        return item.onNavDestinationSelected(findNavController())
    }

    override fun onViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so subclasses see the view already torn down.
        onViewDestroyed()
    }

    // Static accessors the Java observers call (what Kotlin's access$ accessors were)
    companion object {
        @JvmStatic
        fun requireHostActivity(fragment: BaseFragment<*, *>): AppCompatActivity = fragment.requireHostActivity()

        @JvmStatic
        fun getMainViewModel(fragment: BaseFragment<*, *>): MainViewModel = fragment.mainViewModel
    }
}
