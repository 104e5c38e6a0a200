/*
 * Base for checkout screens that use the checkout layout. On each resume it requests a payment
 * status when the view model holds both a tracking code and a payment id.
 */
package ir.belvivia.clive.ui.payment

import app.clive.ui.CourseUrls
import app.databinding2.CheckoutBinding
import ir.cllive.android.R
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.ui.base.BaseFragment
import ir.belvivia.clive.viewmodel.CheckoutViewModel

abstract class CheckoutFragment<V : CheckoutViewModel> : BaseFragment<CheckoutBinding, V>() {

    protected val verticalMargin: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.factorVerticalSpace)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_checkout
    }

    override fun setupListeners() {
    }

    override fun onResume() {
        super.onResume()

        viewModel.run {
            // Returns from onResume if either value is null, so the request goes out only once
            // both are known; orEmpty below only satisfies the non-null String parameters.
            if (trackingCode == null || paymentId == null) return
            sendRequest(
                AppApi.fetchProfile(
                    CourseUrls.paymentStatusUrl(
                        paymentId.orEmpty(),
                        trackingCode.orEmpty()
                    )
                ), 508
            )
        }
    }

}
