/*
 * Shows a grid of content items for any view model extending ContentsListViewModel, leaving
 * view-model creation to subclasses. The view model supplies the adapter's click listeners, its
 * scroll listener and the contents LiveData, whose updates reach the adapter through
 * ContentsListObserver. The companion accessor exposes the private adapter to that observer. The
 * options menu shows the main menu with a basket item seeded from the shared main view model's
 * basket count.
 */
package ir.belvivia.clive.ui.content

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding2.ContentsListBinding
import app.list.adapter.ContentAdapter
import app.ui.nav.player.ContentsListObserver
import ir.cllive.android.R
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.utils.setupBasketMenu
import ir.belvivia.clive.viewmodel.ContentsListViewModel

abstract class ContentsListFragment<V : ContentsListViewModel> : BaseListFragment<ContentsListBinding, V>() {

    /**
     * Built on first use because it reads viewModel's listeners, so the view model must exist by
     * then.
     */
    private val adapter by lazy { ContentAdapter(viewModel.rowClickListener, viewModel.viewClickListener) }
    private val contentsObserver by lazy { ContentsListObserver(this) }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun getLayoutId(): Int = R.layout.fragment_contents_list

    override fun setupListeners() {
        viewDataBinding.searchLayout.setEndIconOnClickListener {
            // The search field's end icon goes through the same menu-action path as the
            // clear-filter menu item.
            viewModel.onMenuAction(R.id.button_clear_filter)
        }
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
        viewDataBinding.recyclerView.adapter = adapter
        (viewDataBinding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = adapter.spanSizeLookup
        viewDataBinding.recyclerView.addOnScrollListener(viewModel.scrollListener)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.contentsLiveData.observe(this, contentsObserver)
    }

    // Static accessor the Java observers call (what Kotlin's access$ accessor was)
    companion object {
        @JvmStatic
        fun adapterOf(fragment: ContentsListFragment<*>): ContentAdapter = fragment.adapter
    }
}
