/*
 * Shows the checkout invoice for a basket. Its own CheckoutBasketViewModel is created through
 * MainViewModelFactory. Two observers, each given this fragment, subscribe to the view model's
 * factor model and click events. renderFactor, called with the fragment and a Basket, rebuilds the
 * binding's factorContainer from scratch. It adds views in a fixed order: a title, the financial
 * rows, the installment rows, the payable amount, up to three code inputs (discount, referral,
 * redeem) and an installment checkbox. Text watchers and the checkbox listener each receive the
 * fragment and the same Basket, so their later behaviour depends on the factor object rendered
 * here.
 */
package ir.belvivia.clive.ui.basket

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ViewIds
import app.basket.observers.CheckoutBasketCheckBoxClickListener
import app.basket.observers.CheckoutBasketFactorObserver
import app.basket.observers.CheckoutBasketFirstTextWatcher
import app.basket.observers.CheckoutBasketObserver
import app.basket.observers.CheckoutBasketSecondTextWatcher
import app.basket.observers.CheckoutBasketThirdTextWatcher
import app.databinding2.CheckoutBinding
import app.databinding2.CheckoutCodeBaseBinding
import app.event.AppEvent
import app.event.PaymentState.Basket
import app.viewmodel.factory.MainViewModelFactory
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import dev.elsazo.android.viewmodel.ElsazoViewModel
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.ui.payment.CheckoutFragment
import ir.belvivia.clive.viewmodel.CheckoutBasketViewModel
import ir.belvivia.clive.viewmodel.CheckoutViewModel
import ir.belvivia.clive.widget.FactorInfoView

class CheckoutBasketFragment : CheckoutFragment<CheckoutBasketViewModel>() {

    private val factorObserver by lazy { CheckoutBasketFactorObserver<Basket?>(this) }
    private val uiActionObserver by lazy { CheckoutBasketObserver<AppEvent>(this) }

    internal val getHostActivity: AppCompatActivity get() = requireHostActivity()
    /**
     * Cast on every access, so it fails if the base class inflated a different binding type.
     */
    internal val getBinding: CheckoutBinding get() = getViewDataBinding() as CheckoutBinding
    internal val getViewModel: CheckoutBasketViewModel get() = super.getViewModel() as CheckoutBasketViewModel
    internal val getVerticalMargin: Int get() = verticalMargin

    override fun createViewModel(): CheckoutBasketViewModel {
        return ViewModelProvider(
            this,
            MainViewModelFactory(MyApplication.getInstance())
        )[CheckoutBasketViewModel::class.java]
    }

    override fun initViewData() {
        // The binding's viewModel variable is typed as CheckoutViewModel, so the instance from the
        // base getter is cast to that type rather than through getViewModel.
        getBinding.viewModel = super.getViewModel() as CheckoutViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(getViewModel) {
            factorModel.observe(this@CheckoutBasketFragment, factorObserver)
            clickEvent.observe(this@CheckoutBasketFragment, uiActionObserver)
        }
    }

    override fun setupListeners() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Rebuilds the factor container: description, info rows, the allowed code inputs
         * and the installment checkbox.
         */
        @JvmStatic fun renderFactor(obj: CheckoutBasketFragment, factor: Basket) {
            // Clearing first makes each call a full re-render. Without it, a second factor
            // arriving from the observer would append a duplicate set of rows and inputs below the
            // old ones.
            obj.getBinding.factorContainer.removeAllViews()

            // The view is inflated with attachToRoot false, so it gets layout params generated by
            // factorContainer but is not yet attached. The container is added explicitly, and the
            // rows below can adjust those params before they are added.
            val factorDescriptionView = obj.layoutInflater.inflate(
                R.layout.factor_description,
                obj.getBinding.factorContainer,
                false
            )

            val factorDescription =
                factorDescriptionView.findViewById<MaterialTextView>(ViewIds.text_description)
            factorDescription.text = factor.title
            obj.getBinding.factorContainer.addView(factorDescriptionView)

            // If the list is null, the section is skipped, and an empty list adds nothing. Only
            // the first row of each group gets the extra top margin, which separates the groups.
            // For example, two financial rows and one installment row give fin0 (margin), fin1
            // (none), inst0 (margin), and then the payable row (margin).
            factor.financialInfo?.forEachIndexed { index, financialInfo ->
                val factorInfoView = obj.layoutInflater.inflate(
                    R.layout.factor_info,
                    obj.getBinding.factorContainer,
                    false
                )
                val factorInfo = factorInfoView.findViewById<FactorInfoView>(ViewIds.factor_info)
                factorInfo.setInfo(financialInfo)
                // The cast assumes factorContainer is a LinearLayoutCompat, since inflating
                // against it produced these params.
                if (index == 0) {
                    (factorInfoView.layoutParams as LinearLayoutCompat.LayoutParams).topMargin =
                        obj.getVerticalMargin
                }
                obj.getBinding.factorContainer.addView(factorInfoView)
            }

            factor.installmentInfo?.forEachIndexed { index, installmentInfo ->
                val factorInfoView = obj.layoutInflater.inflate(
                    R.layout.factor_info,
                    obj.getBinding.factorContainer,
                    false
                )
                val factorInfo = factorInfoView.findViewById<FactorInfoView>(ViewIds.factor_info)
                factorInfo.setInfo(installmentInfo)
                if (index == 0) {
                    (factorInfoView.layoutParams as LinearLayoutCompat.LayoutParams).topMargin =
                        obj.getVerticalMargin
                }
                obj.getBinding.factorContainer.addView(factorInfoView)
            }

            // The payable amount is a single row, so it always takes the top margin when it is
            // present.
            factor.payableAmount?.let { payableAmount ->
                val factorInfoView = obj.layoutInflater.inflate(
                    R.layout.factor_info,
                    obj.getBinding.factorContainer,
                    false
                )
                val factorInfo = factorInfoView.findViewById<FactorInfoView>(ViewIds.factor_info)
                factorInfo.setInfo(payableAmount)
                (factorInfoView.layoutParams as LinearLayoutCompat.LayoutParams).topMargin =
                    obj.getVerticalMargin
                obj.getBinding.factorContainer.addView(factorInfoView)
            }

            // Each allowed code type gets its own inflated copy of the same code_input layout. A
            // flag that is false adds no input, even if the matching code object exists.
            if (factor.discountIsAllowed) {
                val inputBinding = DataBindingUtil.inflate<CheckoutCodeBaseBinding>(
                    obj.layoutInflater,
                    R.layout.code_input,
                    obj.getBinding.factorContainer,
                    false
                )
                // The item may be null here. In that case the binding gets null, and the submit
                // button keeps the id from the layout.
                inputBinding.item = factor.discountCode
                inputBinding.codeInput.setHint(R.string.input_hint_discount_code)
                inputBinding.viewModel = obj.getViewModel
                inputBinding.codeInput.addTextChangedListener(
                    CheckoutBasketFirstTextWatcher(
                        obj,
                        factor
                    )
                )
                // The three copies would otherwise share one submit button id. Assigning the
                // code's buttonId gives each copy a distinct id, as long as the code objects carry
                // different values.
                factor.discountCode?.let { discountCode ->
                    inputBinding.submitButton.id = discountCode.buttonId
                }
                obj.getBinding.factorContainer.addView(inputBinding.root)
            }

            // Built the same way as the discount input, but with the referral hint and its own
            // watcher class. It is placed after the discount input when both are allowed.
            if (factor.referralCodeIsAllowed) {
                val inputBinding = DataBindingUtil.inflate<CheckoutCodeBaseBinding>(
                    obj.layoutInflater,
                    R.layout.code_input,
                    obj.getBinding.factorContainer,
                    false
                )
                inputBinding.item = factor.referralCode
                inputBinding.viewModel = obj.getViewModel
                inputBinding.codeInput.setHint(R.string.input_hint_referral_code)
                inputBinding.codeInput.addTextChangedListener(
                    CheckoutBasketSecondTextWatcher(
                        obj,
                        factor
                    )
                )
                factor.referralCode?.let { referralCode ->
                    inputBinding.submitButton.id = referralCode.buttonId
                }
                obj.getBinding.factorContainer.addView(inputBinding.root)
            }

            // The redeem input comes last among the code inputs and gets the third watcher class.
            if (factor.redeemIsAllowed) {
                val inputBinding = DataBindingUtil.inflate<CheckoutCodeBaseBinding>(
                    obj.layoutInflater,
                    R.layout.code_input,
                    obj.getBinding.factorContainer,
                    false
                )
                inputBinding.item = factor.redeemCode
                inputBinding.viewModel = obj.getViewModel
                inputBinding.codeInput.setHint(R.string.input_hint_redeem_code)
                inputBinding.codeInput.addTextChangedListener(
                    CheckoutBasketThirdTextWatcher(
                        obj,
                        factor
                    )
                )
                factor.redeemCode?.let { redeemCode ->
                    inputBinding.submitButton.id = redeemCode.buttonId
                }
                obj.getBinding.factorContainer.addView(inputBinding.root)
            }

            // The last view added. Without this flag, no installment control appears, whatever the
            // value of isInstallment.
            if (factor.installmentIsAllowed) {
                val installmentView = obj.layoutInflater.inflate(
                    R.layout.installment_checkbox,
                    obj.getBinding.factorContainer,
                    false
                )
                val checkbox =
                    installmentView.findViewById<MaterialCheckBox>(ViewIds.checkbox_installment)
                // The state is set before the listener is attached. The listener is a click
                // listener, which setting isChecked from code does not trigger, so restoring the
                // state fires no handler.
                checkbox.isChecked = factor.isInstallment

                // The handler receives the checkbox, the fragment and the Basket, so it can read
                // the new checked state and act on this same factor.
                checkbox.setOnClickListener(
                    CheckoutBasketCheckBoxClickListener(
                        checkbox,
                        obj,
                        factor
                    )
                )

                obj.getBinding.factorContainer.addView(installmentView)
            }

        }
    }
}
