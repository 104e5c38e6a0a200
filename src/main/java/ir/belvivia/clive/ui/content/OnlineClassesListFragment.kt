/*
 * Shows a list of online classes with sticky section headers, backed by MultiRowAdapter. List
 * updates arrive through OnlineClassesListObserver. LiveActionObserver handles both this view
 * model's UI actions and the main view model's UI events. Unlike the grid fragments, the adapter,
 * the decoration and the scroll listener are attached in setupListeners, and initViewData only
 * binds the view model. The options menu and basket item are set up as in ContentsListFragment.
 */
package ir.belvivia.clive.ui.content

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding2.OnlineClassesListBinding
import app.list.adapter.MultiRowAdapter
import app.ui.nav.player.LiveActionObserver
import app.ui.nav.player.OnlineClassesListObserver
import app.viewmodel.factory.MainViewModelFactory
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.utils.setupBasketMenu
import ir.belvivia.clive.viewmodel.OnlineClassesListViewModel
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration

class OnlineClassesListFragment : BaseListFragment<OnlineClassesListBinding, OnlineClassesListViewModel>() {

    /**
     * Lazy because it reads viewModel's click listeners, which exist only once the view model is
     * created.
     */
    private val adapter by lazy { MultiRowAdapter(viewModel.rowClickListener, viewModel.viewClickListener) }
    private val listObserver by lazy { OnlineClassesListObserver(this) }
    private val uiActionObserver by lazy { LiveActionObserver(this) }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun getLayoutId(): Int = R.layout.fragment_online_classes

    override fun setupListeners() {
        viewDataBinding.recycler.apply {
            // Qualified with the fragment, because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@OnlineClassesListFragment.adapter
            // The decoration takes its header data from the same adapter, so the headers follow
            // the list's contents.
            addItemDecoration(StickyHeaderDecoration(this@OnlineClassesListFragment.adapter))
            addOnScrollListener(viewModel.scrollListener)
        }
    }

    override fun createViewModel(): OnlineClassesListViewModel {
        val factory = MainViewModelFactory(MyApplication.getInstance())
        return ViewModelProvider(this, factory)[OnlineClassesListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        selectedMenuItem = setupBasketMenu(this, menu, mainViewModel.basketCount.value)
    }

    override fun initViewData() {
        viewDataBinding.viewModel = viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.listLiveData.observe(this, listObserver)
        viewModel.uiActionLiveData.observe(this, uiActionObserver)
        // One observer serves both sources, so events from either stream go through the same
        // handling.
        mainViewModel.uiEvents.observe(this, uiActionObserver)
    }

    // Static accessor the Java observers call (what Kotlin's access$ accessor was)
    companion object {
        @JvmStatic
        fun adapterOf(fragment: OnlineClassesListFragment): MultiRowAdapter = fragment.adapter
    }
}
