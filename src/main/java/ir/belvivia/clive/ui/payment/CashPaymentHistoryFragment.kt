/*
 * Shows cash payment history by supplying the shared payment history list with its own view model
 * and adapter.
 */
package ir.belvivia.clive.ui.payment

import androidx.lifecycle.ViewModelProvider
import dev.elsazo.android.viewmodel.ElsazoViewModel
import ir.belvivia.clive.MyApplication
import app.list.adapter.BaseRowAdapter
import app.list.adapter.PaymentHistoryAdapter
import app.viewmodel.CashPaymentHistoryViewModel
import app.viewmodel.factory.ApplicationViewModelFactory

class CashPaymentHistoryFragment : PaymentHistoryListFragment<BaseRowAdapter, CashPaymentHistoryViewModel>() {

    override fun createViewModel(): CashPaymentHistoryViewModel {
        return ViewModelProvider(
            viewModelStore,
            ApplicationViewModelFactory(
                MyApplication.getInstance()
            )
        ).get(CashPaymentHistoryViewModel::class.java)
    }

    /**
     * Lazy because it reads the view model's click listener, so it must first be reached after
     * createViewModel; createAdapter returns this same instance on every call.
     */
    private val adapter by lazy {
        PaymentHistoryAdapter(
            viewModel.clickListener
        )
    }

    override fun createAdapter(): BaseRowAdapter {
        return adapter
    }
}
