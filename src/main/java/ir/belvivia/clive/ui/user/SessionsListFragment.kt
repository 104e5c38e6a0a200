/*
 * Lists active sessions from the activity-scoped LoginViewModel in a RecyclerView. The fragment's
 * own SimpleListViewModel is created through the factory. The binding, the adapter callback and
 * all three observers use loginViewModel instead, so this screen shares that data with other
 * fragments of the same activity. Row taps go back to loginViewModel.onRowSelected, and
 * sessionsRows, loading and errorMessage each get their own observer.
 */
package ir.belvivia.clive.ui.user

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.common.model.event.ListItem
import app.databinding2.LoginBinding2
import app.list.adapter.BaseRowAdapter
import app.list.adapter.SessionRowAdapter
import app.ui.nav.profile.ErrorMessageObserver
import app.ui.nav.profile.LoadingObserver
import app.ui.nav.profile.SessionsListObserver
import app.viewmodel.SimpleListViewModel
import app.viewmodel.factory.MainViewModelFactory
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.viewmodel.LoginViewModel

class SessionsListFragment : BaseListFragment<LoginBinding2, SimpleListViewModel>() {
    override fun getLayoutId() = R.layout.fragment_sessions_list

    override fun createViewModel(): SimpleListViewModel {
        return ViewModelProvider(this, MainViewModelFactory(MyApplication.getInstance()))[SimpleListViewModel::class.java]
    }

    /**
     * Scoped to the host activity, so each fragment of that activity that uses activityViewModels
     * gets this same instance.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()

    override fun initViewData() {
        viewDataBinding.viewModel = loginViewModel
        viewDataBinding.recyclerView.adapter = sessionsListAdapter
    }

    private val sessionsListAdapter by lazy {
        SessionRowAdapter(BaseRowAdapter.RowClickHolder { item: ListItem? ->
            if (item != null) {
                // Null items are ignored. The cast requires every row to be an ActiveSessionItem,
                // and any other ListItem subtype throws ClassCastException here.
                loginViewModel.onRowSelected(item as ListItem.ActiveSessionItem)
            }
        })
    }

    override fun setupListeners() {

    }

    private val sessionsObserver by lazy { SessionsListObserver(this) }
    private val errorMessageObserver by lazy { ErrorMessageObserver(this) }
    private val loadingObserver2 by lazy { LoadingObserver(this) }

    override fun observeViewModel() {
        super.observeViewModel()

        loginViewModel.sessionsRows.observe(this, sessionsObserver)
        loginViewModel.loading.observe(this, loadingObserver2)
        loginViewModel.errorMessage.observe(this, errorMessageObserver)
    }

    override fun onViewDestroyed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returning null gives the base list class no pull-to-refresh view for this screen.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    companion object {
        /**
         * Gives static access to the private lazy adapter, and the first call creates it if
         * initViewData has not run yet.
         */
        @JvmStatic
        fun getSessionsListAdapter(fragment: SessionsListFragment) = fragment.sessionsListAdapter
    }
}
