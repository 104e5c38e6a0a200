/*
 * Supplies the installment-specific parts of the shared payment history list. It builds a view
 * model through a factory scoped to this fragment, and an InstallmentAdapter that the base class
 * places on its recycler view. The adapter reads the view model's click handler and adapter data
 * when it is first requested.
 */
package ir.belvivia.clive.ui.payment

import androidx.lifecycle.ViewModelProvider
import dev.elsazo.android.viewmodel.ElsazoViewModel
import app.list.adapter.BaseRowAdapter
import app.list.adapter.InstallmentAdapter
import app.viewmodel.factory.InstallmentPaymentHistoryFactory
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.viewmodel.InstallmentPaymentHistoryListViewModel

/**
 * [InstallmentPaymentHistoryFragment] is a list fragment that shows the history of installment payments.
 */
class InstallmentPaymentHistoryFragment :
    PaymentHistoryListFragment<BaseRowAdapter, InstallmentPaymentHistoryListViewModel>() {

    /**
     * Built once, on first access, so every call to createAdapter returns the same adapter
     * instance.
     */
    private val adapter by lazy {
        InstallmentAdapter(getViewModelOf(this).viewClickHandler, viewModel.adapterData)
    }

    /**
     * The companion object for [InstallmentPaymentHistoryFragment]
     */
    companion object {

        fun getViewModelOf(fragment: InstallmentPaymentHistoryFragment): InstallmentPaymentHistoryListViewModel =
            fragment.viewModel
    }

    override fun createViewModel(): InstallmentPaymentHistoryListViewModel {

        // Because the provider is scoped to this fragment, the same view model instance is
        // returned for as long as the fragment's view model store lives.
        return ViewModelProvider(
            this, InstallmentPaymentHistoryFactory(MyApplication.getInstance())
        ).get(InstallmentPaymentHistoryListViewModel::class.java)
    }

    override fun createAdapter(): BaseRowAdapter {
        return adapter
    }
}
