/*
 * Shared base for payment history lists. It inflates the payment history layout, installs the
 * subclass's adapter on the recycler view and adds the view model's item decoration to it. It then
 * routes the view model's rows and UI actions to dedicated observers. Subclasses supply only the
 * adapter and the view model, and swipe-to-refresh is disabled by returning no layout for it.
 */
package ir.belvivia.clive.ui.payment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding2.PaymentHistoryBaseBinding
import app.event.AppEvent
import app.list.adapter.BaseRowAdapter
import app.ui.nav.payment.CheckoutRowsObserver
import app.ui.nav.payment.PaymentHistoryActionObserver
import ir.cllive.android.R
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.viewmodel.PaymentHistoryListViewModel

/**
 * [PaymentHistoryListFragment] is a list fragment that shows the history of payment.
 */
abstract class PaymentHistoryListFragment<A : BaseRowAdapter, V : PaymentHistoryListViewModel> :
    BaseListFragment<PaymentHistoryBaseBinding, V>() {


    /**
     * Each observer is created lazily and only once, so any later observe call reuses the same
     * instance.
     */
    private val listRowsObserver by lazy { CheckoutRowsObserver<List<*>>(this) }
    private val uiActionObserver by lazy { PaymentHistoryActionObserver<AppEvent>(this) }

    override fun getLayoutId(): Int =
        R.layout.fragment_payment_history_list

    private fun setupDecorations() {
        viewDataBinding.recyclerView.addItemDecoration(viewModel.itemDecoration)
    }

    private fun setupRv() {
        viewDataBinding.recyclerView.adapter = createAdapter()
    }

    override fun setupListeners() {
        setupRv()
        setupDecorations()
    }

    /**
     * Set and populate the viewDataBinding with viewModel.
     */
    override fun initViewData() {
        viewDataBinding.viewModel = viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The fragment is passed as the lifecycle owner, so LiveData delivers rows only while it
        // is active and drops the observer once it is destroyed.
        viewModel.rows.observe(this, listRowsObserver)

        viewModel.uiActions.observe(this, uiActionObserver)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    abstract fun createAdapter(): A
}
