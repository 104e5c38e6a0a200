/*
 * Shows the profile screen. It builds a ProfileMenuViewModel through MainViewModelFactory, binds
 * it into the layout together with mainViewModel, and passes every clickEvent to a
 * ProfileUiActionObserver. It also turns on the options menu, inflates R.menu.main and keeps the
 * basket item that setupBasketMenu returns in selectedMenuItem.
 */
package ir.belvivia.clive.ui.user

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.lifecycle.ViewModelProvider
import app.databinding2.BaseMainBinding
import app.ui.nav.profile.ProfileUiActionObserver
import app.viewmodel.ProfileMenuViewModel
import app.viewmodel.factory.MainViewModelFactory
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.ui.base.BaseFragment
import ir.belvivia.clive.utils.setupBasketMenu

class ProfileFragment : BaseFragment<BaseMainBinding, ProfileMenuViewModel>() {

    override fun createViewModel(): ProfileMenuViewModel {
        return ViewModelProvider(this, MainViewModelFactory(MyApplication.getInstance()))[ProfileMenuViewModel::class.java]
    }

    override fun getLayoutId() = R.layout.fragment_profile

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without this call, onCreateOptionsMenu below is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        // Passes basketCount's value at the moment the menu is created, which can be null if
        // nothing has been posted yet.
        selectedMenuItem = setupBasketMenu(this, menu, mainViewModel.basketCount.value)
    }

    override fun initViewData() {
        viewDataBinding.viewModel = viewModel
        viewDataBinding.mainViewModel = mainViewModel
    }

    override fun setupListeners() {

    }

    private val uiActionObserver by lazy { ProfileUiActionObserver(this) }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.clickEvent.observe(this, uiActionObserver)
    }

    override fun onViewDestroyed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()


    }
}
