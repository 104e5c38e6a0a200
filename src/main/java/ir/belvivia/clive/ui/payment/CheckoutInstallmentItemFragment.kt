/*
 * Checkout screen for one chosen installment. restoreState reads the selected history item from
 * the navigation arguments, and createViewModel passes it to CheckoutInstallmentItemFactory.
 * observeViewModel routes factor and UI action updates to observers that get this fragment.
 * showInstallmentDetails rebuilds the factor container from an installment, with the description
 * first and an amount card below it.
 */
package ir.belvivia.clive.ui.payment

import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import app.event.AppEvent
import app.event.PaymentState
import app.ui.nav.payment.CheckoutFactorObserver
import app.ui.nav.payment.CheckoutActionObserver
import app.ui.nav.payment.CheckoutInstallmentItemFragmentArgs
import app.viewmodel.factory.CheckoutInstallmentItemFactory
import com.google.android.material.textview.MaterialTextView
import dev.elsazo.android.viewmodel.ElsazoViewModel
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.data.PaidItemModel
import ir.belvivia.clive.viewmodel.CheckoutInstallmentItemViewModel
import ir.belvivia.clive.widget.FactorInfoView

class CheckoutInstallmentItemFragment :
    CheckoutFragment<CheckoutInstallmentItemViewModel>() {

    private val factorObserver by lazy { CheckoutFactorObserver<PaymentState.Installment?>(this) }
    private val uiActionObserver by lazy { CheckoutActionObserver<AppEvent>(this) }

    /**
     * Without arguments, selectedInstallmentItem stays unset and only newInstanceCalled is
     * flagged, so it must be assigned some other way before createViewModel runs.
     */
    override fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            selectedInstallmentItem =
                CheckoutInstallmentItemFragmentArgs.fromBundle(
                    bundle
                ).selectedInstallmentItem
        } else newInstanceCalled = true
    }

    override fun createViewModel(): CheckoutInstallmentItemViewModel {
        return ViewModelProvider(
            viewModelStore,
            CheckoutInstallmentItemFactory(
                MyApplication.getInstance(),
                selectedInstallmentItem
            )
        ).get(CheckoutInstallmentItemViewModel::class.java)
    }

    override fun initViewData() {
        viewDataBinding.viewModel = viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.factorModel.observe(this, factorObserver)
        viewModel.uiActions.observe(this, uiActionObserver)
    }

    fun showInstallmentDetails(installment: PaymentState.Installment) {
        // Clearing first keeps repeated calls from stacking old views; the container ends with one
        // view when payableAmount is null and two otherwise.
        viewDataBinding.factorContainer.removeAllViews()
        val layoutInflater = layoutInflater
        val container = viewDataBinding.factorContainer

        val descriptionView = layoutInflater.inflate(R.layout.factor_description, container, false)
        val textDescription: MaterialTextView = descriptionView.findViewById(R.id.text_description)
        textDescription.setText(installment.title)
        viewDataBinding.factorContainer.addView(descriptionView)

        val factorItem = installment.payableAmount ?: return
        val factorInfoView = layoutInflater.inflate(R.layout.factor_info, container, false)
        factorInfoView.findViewById<FactorInfoView>(R.id.factor_info).setInfo(factorItem)
        // The cast holds because inflate was given the container as parent, so the params are of
        // the container's type, assumed to be LinearLayoutCompat; the top margin separates the
        // amount card from the description.
        val layoutParams = factorInfoView.layoutParams as LinearLayoutCompat.LayoutParams
        layoutParams.topMargin = verticalMargin
        viewDataBinding.factorContainer.addView(factorInfoView)
    }

    lateinit var selectedInstallmentItem: PaidItemModel.History
}
