/*
 * Reuses ContentsListFragment's grid with a MyClassesViewModel built from the application-wide
 * factory, and also routes that view model's UI actions to MyClassesActionObserver.
 */
package ir.belvivia.clive.ui.content

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.MyClassesViewModel
import app.viewmodel.factory.MainViewModelFactory
import app.ui.nav.player.MyClassesActionObserver
import ir.belvivia.clive.MyApplication

class MyClassesListFragment : ContentsListFragment<MyClassesViewModel>() {

    private val uiActionsObserver by lazy { MyClassesActionObserver(this) }

    override fun createViewModel(): MyClassesViewModel {
        val factory = MainViewModelFactory(MyApplication.getInstance())
        return ViewModelProvider(this, factory)[MyClassesViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Registered after the parent's observers, so the contents and the UI actions are observed
        // together.
        viewModel.uiActionLiveData.observe(this, uiActionsObserver)
    }
}
