/*
 * Shows the basket item list. The fragment makes its own BasketItemsListViewModel through
 * MainViewModelFactory and binds it to the layout. It sets a BasketAdapter on the layout's
 * recycler, then subscribes two observers to the view model's item state and UI events. The
 * adapter gets its row, view and message listeners from the view model. Each observer is handed
 * the fragment itself, and internal getters expose the host activity and both view models. The
 * view model must exist before initViewData runs, because the binding and the adapter both read
 * it.
 */
package ir.belvivia.clive.ui.basket

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.basket.observers.BasketItemsListObserver
import app.basket.observers.BasketUiActionsObserver
import app.databinding2.BaseBasketItemsBinding
import app.event.AppEvent
import app.list.adapter.BasketAdapter
import app.viewmodel.factory.MainViewModelFactory
import dev.elsazo.android.viewmodel.ElsazoViewModel
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.viewmodel.BasketItemsListViewModel
import ir.belvivia.clive.viewmodel.MainViewModel

class BasketFragment : BaseListFragment<BaseBasketItemsBinding, BasketItemsListViewModel>() {

    /**
     * Built lazily on first access, which happens in initViewData. By then getBasketViewModel must
     * resolve, or the listener lookups fail.
     */
    val basketItemsAdapter by lazy {
        BasketAdapter(
            getBasketViewModel.rowClickListener,
            getBasketViewModel.viewClickListener,
            getBasketViewModel.messageListener,
        )
    }
    private val basketItemsListObserver by lazy { BasketItemsListObserver<List<*>>(this) }
    private val uiActionsObserver by lazy { BasketUiActionsObserver<AppEvent>(this) }

    internal val getHostActivity: AppCompatActivity get() = requireHostActivity()
    internal val getMainViewModel: MainViewModel get() = mainViewModel
    /**
     * This cast fails if createViewModel ever returns another type.
     */
    internal val getBasketViewModel: BasketItemsListViewModel get() = getViewModel() as BasketItemsListViewModel

    override fun getLayoutId(): Int = R.layout.fragment_basket
    /**
     * Returning null gives the base list fragment no pull-to-refresh layout for this screen.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun createViewModel(): BasketItemsListViewModel {
        // Scoped to this fragment's ViewModelStore, so the same instance comes back after a
        // configuration change instead of a fresh one.
        return ViewModelProvider(
            this,
            MainViewModelFactory(MyApplication.getInstance())
        )[BasketItemsListViewModel::class.java]
    }

    override fun initViewData() {
        (getViewDataBinding() as BaseBasketItemsBinding).viewModel = getBasketViewModel
        (getViewDataBinding() as BaseBasketItemsBinding).itemsRecycler.adapter = basketItemsAdapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(getBasketViewModel) {
            // The fragment itself is the lifecycle owner here, so delivery follows the fragment's
            // lifecycle rather than the view's.
            itemsState.observe(this@BasketFragment, basketItemsListObserver)
            uiEvents.observe(this@BasketFragment, uiActionsObserver)
        }
    }

    override fun setupListeners() {}

    override fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
