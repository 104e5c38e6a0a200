/*
 * Turns each event it observes from the checkout basket screen into a UI reaction: a bottom-sheet
 * choice, a confirmation or message dialog, an external browser link, a navigation step, or hiding
 * the keyboard. Every reaction goes through the owning fragment, which supplies the host activity
 * for dialogs, itself as lifecycle owner, its view model's actionCallbacks that dialog actions
 * report to, and its navigation controller. The when has no else branch, so a value matching none
 * of the listed event types is ignored. Nothing is kept between calls; each onChanged handles one
 * value on its own.
 */
package app.basket.observers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.clive.ui.ApplyAction
import app.clive.ui.ClearFiltersAction
import app.clive.ui.DialogType
import app.clive.ui.PreviousAction
import app.clive.ui.ResetAction
import app.event.AppEvent
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import ir.cllive.android.R
import ir.belvivia.clive.ui.basket.CheckoutBasketFragment
import ir.belvivia.clive.utils.DialogUtils
import ir.belvivia.clive.utils.InstallmentOptionListener

/**
 * The type parameter only lets this be registered on any LiveData; the real type test happens per
 * value inside onChanged.
 */
class CheckoutBasketObserver<T>(private val owner: CheckoutBasketFragment) : Observer<T> {
    override fun onChanged(it: T) {
        when (it) {
            is AppEvent.LinkEvent.ActionEvent.Installment -> {
                val installment = it.installmentInfo
                // The bottom sheet wraps its content height, and the dialog is built and shown in
                // one call.
                MaterialDialog(owner.getHostActivity, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                    title(null, installment.title)
                    message(null, installment.description)
                    // Inside map, it is each installment item rather than the event, so the list
                    // shows item titles in the order of installment.items and the callback's index
                    // points back into that list.
                    listItemsSingleChoice(items = installment.items.map { it.title }) { dialog, index, text ->
                        InstallmentOptionListener(
                            installment, owner.viewModel.actionCallbacks, owner
                        ).invoke(dialog, index, text)
                    }
                    // Binding to the fragment's lifecycle lets the library dismiss the dialog when
                    // the fragment is destroyed, so it cannot outlive the screen.
                    lifecycleOwner(owner)
                    // With a positive button set and waitForPositiveButton left at its default,
                    // the selection callback above runs when submit is pressed, not on each tap.
                    positiveButton(R.string.button_submit)
                }
            }
            is AppEvent.LinkEvent.ActionEvent.Cancel -> {
                // Only this branch sets cancelText; the other confirmation dialogs take whatever
                // default showMessage has for it.
                DialogUtils.showMessage(
                    owner.getHostActivity,
                    owner,
                    dialogType = DialogType.Confirmation,
                    titleText = R.string.title_dialog_ask_to_change_to_cash,
                    bodyText = R.string.message_dialog_ask_to_change_to_cash,
                    destructionText = R.string.button_pay_in_cash,
                    cancelText = R.string.button_cancel,
                    onDestroyAction = ClearFiltersAction(owner.viewModel.actionCallbacks)
                )
            }
            is AppEvent.LinkEvent.ActionEvent.Accept -> {
                // Same dialog shape as the one above, differing only in its texts and in which
                // action object receives the view model's callbacks.
                DialogUtils.showMessage(
                    owner.getHostActivity,
                    owner,
                    dialogType = DialogType.Confirmation,
                    titleText = R.string.title_dialog_ask_to_remove_discount_code,
                    bodyText = R.string.message_dialog_ask_to_remove_discount_code,
                    destructionText = R.string.button_remove_code,
                    onDestroyAction = ResetAction(owner.viewModel.actionCallbacks)
                )
            }
            is AppEvent.LinkEvent.ActionEvent.Decline -> {
                // Here the title and the body come from different string resources, and
                // ApplyAction is the action handed the callbacks.
                DialogUtils.showMessage(
                    owner.getHostActivity,
                    owner,
                    dialogType = DialogType.Confirmation,
                    titleText = R.string.title_dialog_ask_to_remove_redeem_code,
                    bodyText = R.string.message_dialog_ask_to_remove_discount_code,
                    destructionText = R.string.button_remove_code,
                    onDestroyAction = ApplyAction(owner.viewModel.actionCallbacks)
                )
            }
            is AppEvent.LinkEvent.ActionEvent.Skip -> {
                DialogUtils.showMessage(
                    owner.getHostActivity,
                    owner,
                    dialogType = DialogType.Confirmation,
                    titleText = R.string.title_dialog_ask_to_remove_referral_code,
                    bodyText = R.string.message_dialog_ask_to_remove_referral_code,
                    destructionText = R.string.button_remove_code,
                    onDestroyAction = PreviousAction(owner.viewModel.actionCallbacks)
                )
            }
            is AppEvent.LinkEvent.WebLink -> {
                val context = owner.getHostActivity
                // Uri.parse does not validate the string, so a malformed URL still yields a Uri
                // and is filtered only by the resolve check below.
                val url = Uri.parse(it.webUrl)
                val intent = Intent(Intent.ACTION_VIEW, url)
                // resolveActivity is null when no installed app handles the VIEW intent; checking
                // first avoids ActivityNotFoundException, and the tap then simply does nothing.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
            is AppEvent.LinkEvent.MessageTap -> {
                // The message and the callbacks are passed together so the dialog's buttons can
                // report back to the view model.
                DialogUtils.showMessageWithCallback(
                    owner.getHostActivity,
                    owner,
                    it.message,
                    owner.viewModel.actionCallbacks
                )
            }
            is AppEvent.LinkEvent.ActionEvent.Pay -> {
                // The Bundle is empty, so the destination receives no arguments; the null third
                // argument keeps default navigation options.
                val bundle = Bundle()
                owner.findNavController().navigate(
                    R.id.action_checkoutBasketFragment_to_action_my_classes,
                    bundle,
                    null
                )
            }
            is AppEvent.LinkEvent.ActionEvent.Checkout -> {
                // the view is nullable; when it is absent the keyboard is left as is.
                owner.view?.let {
                    val imm =
                        it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flag 0 requests an unconditional hide of the keyboard attached to the
                    // fragment view's window.
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
            is AppEvent.LinkEvent.MessageReply -> {
                // No callbacks are passed, so this dialog reports nothing back to the view model.
                DialogUtils.showOkMessage(
                    owner.getHostActivity,
                    owner,
                    messageModel = it.message
                )

            }
        }
    }
}
