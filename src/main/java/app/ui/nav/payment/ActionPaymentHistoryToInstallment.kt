/*
 * Describes the navigation step from the payment history screen to the installment item screen,
 * carrying the chosen history entry as its single argument. A NavController reads the action id
 * and calls getArguments to build the Bundle, which stores the entry under the key
 * selectedInstallmentItem.
 */
package app.ui.nav.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.cllive.android.R
import ir.belvivia.clive.data.PaidItemModel
import java.io.Serializable

data class ActionPaymentHistoryToInstallment(val selectedInstallmentItem: PaidItemModel.History) : NavDirections {
    override fun getActionId(): Int =
            R.id.action_paymentHistoryFragment_to_checkoutInstallmentItemFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored as
        // Parcelable; the test is on the declared class, giving the same result for every
        // instance.
        if (Parcelable::class.java.isAssignableFrom(PaidItemModel.History::class.java)) {
            result.putParcelable("selectedInstallmentItem", this.selectedInstallmentItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaidItemModel.History::class.java)) {
            result.putSerializable("selectedInstallmentItem", this.selectedInstallmentItem as Serializable)
        } else {
            // Reached only when the class implements neither interface, and it throws when
            // arguments are requested, not when this object is built.
            throw UnsupportedOperationException(PaidItemModel.History::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String =
            "ActionPaymentHistoryFragmentToCheckoutInstallmentItemFragment(selectedInstallmentItem=$selectedInstallmentItem)"
}
