/*
 * Shared base for pager screens built on ElsazoPagerFragment, whose view model is a
 * TokenAwareViewModel, with the activity-scoped MainViewModel kept alongside it. observeViewModel
 * feeds the model's items to a PagerItemsObserver bound to this fragment, then adds lazily built
 * observers for loading, sessionExpired and MainViewModel's basketCount, using the fragment as
 * lifecycle owner. Menu selections are handed to the Navigation component. A companion object
 * exposes a static helper that returns the host activity of a given fragment.
 */
package ir.belvivia.clive.ui.base

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import app.fragment.observers.BasePagerFragmentAuthFailedObserver
import app.fragment.observers.BasePagerFragmentBasketCountObserver
import app.fragment.observers.BasePagerFragmentLoadingObserver
import app.viewmodel.TokenAwareViewModel
import dev.elsazo.android.ui.ElsazoPagerFragment
import dev.elsazo.android.ui.PagerItemsObserver
import ir.belvivia.clive.viewmodel.MainViewModel

abstract class BasePagerFragment<T : ViewDataBinding, V : TokenAwareViewModel> :
    ElsazoPagerFragment<T, V>() {
    // view model
    val mainViewModel by activityViewModels<MainViewModel>()

    // observers
    private val loadingObserver by lazy { BasePagerFragmentLoadingObserver<Boolean>(this) }
    /**
     * Built once on first access, then the same instance is reused.
     */
    private val basketItemCountObserver by lazy { BasePagerFragmentBasketCountObserver<Int>(this) }
    private val authenticationFailedObserver by lazy { BasePagerFragmentAuthFailedObserver<Boolean>(this) }

    //variables
    @JvmField var selectedMenuItem: MenuItem? = null

    // view model observers
    override fun observeViewModel() {
        // Unlike the lazy observers below, a new PagerItemsObserver is created on each call.
        viewModel.items.observe(this, PagerItemsObserver(this))
        // loading handler
        viewModel.loading.observe(this, loadingObserver)
        // session expired handler
        viewModel.sessionExpired.observe(this, authenticationFailedObserver)
        // The shared basket count is read from the activity-scoped model.
        mainViewModel.basketCount.observe(this, basketItemCountObserver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Gives true only if the item id maps to a destination and navigation succeeds.
        return item.onNavDestinationSelected(findNavController())
    }

    override fun onViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Static accessor the Java observers call (what Kotlin's access$ accessor was)
    companion object {
        @JvmStatic
        fun requireHostActivity(fragment: BasePagerFragment<*, *>): AppCompatActivity = fragment.requireHostActivity()
    }
}
