/*
 * Lists bundles through the contents list screen. Its BundlesListViewModel is built from the
 * application by MainViewModelFactory, and the view model's UI actions are routed to a
 * VitrinActionObserver that gets this fragment.
 */
package ir.belvivia.clive.ui.content

import androidx.lifecycle.ViewModelProvider
import dev.elsazo.android.viewmodel.ElsazoViewModel
import ir.belvivia.clive.MyApplication
import app.ui.nav.player.VitrinActionObserver
import app.viewmodel.BundlesListViewModel
import app.viewmodel.factory.MainViewModelFactory

class VitrinListFragment : ContentsListFragment<BundlesListViewModel>() {

    private val uiActionsObserver by lazy { VitrinActionObserver(this) }

    override fun createViewModel(): BundlesListViewModel {
        return ViewModelProvider(
            viewModelStore,
            MainViewModelFactory(
                MyApplication.instance
            )
        ).get(BundlesListViewModel::class.java)
    }

    /**
     * Keeps the parent's observers and adds the UI action one; the lazy observer is created on
     * this first subscription.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as BundlesListViewModel).uiActions.observe(
            this,
            uiActionsObserver
        )
    }
}
