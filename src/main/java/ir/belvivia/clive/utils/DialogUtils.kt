/*
 * Builds Material Dialogs bottom sheets for messages, filters and option lists, and keeps two
 * dialog slots that several screens share. Most entry points end in the long showMessage. That
 * function adds an icon, a styled title, a message, optional cancel settings and up to two
 * buttons. Auto-dismiss is off, so each button runs its ViewListener callback first (positive runs
 * onClose, negative runs onCollapse) and then closes only if its dismiss flag is set. The wrappers
 * turn a MessageState type or a DialogType into a ScreenState, which picks the title colour. The
 * filter dialog and the option picker instead index the caller's lists by click position, and the
 * filter dialog writes its choices into the FilterModel it is given.
 */
package ir.belvivia.clive.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import dev.elsazo.android.widget.model.MessageState
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import ir.cllive.android.R
import app.model.ApplicationModel
import app.event.FilterModel
import app.event.PickerOption
import app.event.PickerOption.FieldOption
import app.event.PickerOption.GradeOption
import app.databinding2.SearchFilterBinding
import app.clive.ui.DialogType
import app.clive.ui.EmptyViewListener
import app.clive.ui.ScreenState
import app.clive.ui.ViewListener
import androidx.appcompat.app.AlertDialog
import common.utils.CoroutineUtils

object DialogUtils {

    /**
     * A public mutable slot. Because it lives in an object, it outlives any one activity, so a
     * dialog stored here can belong to a destroyed activity; ownedDialog is the check for that
     * case.
     */
    @JvmField
    var currentDialog: AlertDialog? = null

    /**
     * The loading dialog of the sign-in screens (LoadingObserver, SignInLoadingObserver).
     */
    @JvmField
    var loadingDialog: AlertDialog? = null

    /**
     * [dialog], or null once it is dismissed because it belongs to an activity other than
     * [activity], such as one that a configuration change destroyed.
     */
    fun ownedDialog(dialog: AlertDialog?, activity: Activity): AlertDialog? {
        // The dialog is returned untouched when it is null, has no owner activity, or is owned by
        // this same activity. Example: a dialog created under activity A and checked from a
        // recreated activity B is dismissed, and null comes back so the caller can drop its
        // reference.
        if (dialog?.ownerActivity == null || dialog.ownerActivity === activity) return dialog
        dialog.dismiss()
        return null
    }

    /**
     * title and message in the colour and size given (resources)
     */
    private fun MaterialDialog.title(res: Int?, text: String?, color: Int, size: Int): MaterialDialog {
        // The library sets the title text first; the loop then recolours and resizes every
        // TextView child of the title layout, not just one view.
        title(res, text)
        val titleLayout = view.titleLayout
        for (i in 0 until titleLayout.childCount) (titleLayout.getChildAt(i) as? TextView)?.run {
            setTextColor(ContextCompat.getColor(windowContext, color))
            // getDimension already converts the dimen to pixels for the screen density, so the
            // size is set as PX; setting it as SP would scale it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, windowContext.resources.getDimension(size))
        }
        return this
    }

    /**
     * Sets the message, then inside the library's apply lambda gives its text view a colour and a
     * pixel size, converted the same way as in the title helper.
     */
    private fun MaterialDialog.message(res: Int?, text: CharSequence?, color: Int, size: Int): MaterialDialog =
        message(res, text) {
            messageTextView.setTextColor(ContextCompat.getColor(windowContext, color))
            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, windowContext.resources.getDimension(size))
        }

    // Maps the message type to the style used for the dialog title
    private fun messageStyle(type: Int) = when (type) {
        // Type 2 gives EmptyState, which showMessage draws with an appPersianRed title; 0, 1 and
        // every other value give LoadingState, which uses the primary text colour.
        0 -> ScreenState.LoadingState.INSTANCE
        2 -> ScreenState.EmptyState.INSTANCE
        else -> ScreenState.LoadingState.INSTANCE
    }

    /**
     * A single OK button with no callbacks, so OK only closes the dialog; showInfoMessage below
     * builds exactly the same dialog.
     */
    fun showOkMessage(context: Context, lifecycleOwner: LifecycleOwner, messageModel: MessageState) {
        showMessage(
            context = context,
            lifecycleOwner = lifecycleOwner,
            style = messageStyle(messageModel.type),
            icon = messageModel.icon,
            titleRes = messageModel.titleRes,
            title = messageModel.title,
            messageRes = messageModel.messageRes,
            message = messageModel.message,
            positiveRes = R.string.action_ok
        )
    }

    fun showInfoMessage(context: Context, lifecycleOwner: LifecycleOwner, messageModel: MessageState) {
        showMessage(
            context = context,
            lifecycleOwner = lifecycleOwner,
            style = messageStyle(messageModel.type),
            icon = messageModel.icon,
            titleRes = messageModel.titleRes,
            title = messageModel.title,
            messageRes = messageModel.messageRes,
            message = messageModel.message,
            positiveRes = R.string.action_ok
        )
    }

    /**
     * The FilterModel is edited in place and shared with the caller. Dropdown picks are written
     * into it as soon as they are clicked, before Apply, so a sheet closed any other way still
     * leaves those picks in the model.
     */
    fun showFilterDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        filterModel: FilterModel,
        fields: List<FieldOption>,
        grades: List<GradeOption>,
        dialogCallbacks: ViewListener
    ) {

        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            title(R.string.title_dialog_filter)
            // The dialog view is passed as parent only for layout params; attachToRoot is false
            // because customView adds the root itself.
            val viewBinding: SearchFilterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_filter, view, false
            )
            customView(view = viewBinding.root)
            viewBinding.apply {
                inputSearch.setText(filterModel.enteredText)
                // Dropdown labels come from CoroutineUtils.getFilterLabel in list order, so a click
                // position indexes straight into fields.
                inputField.setAdapter(ArrayAdapter(context, R.layout.list_row_drop_down, fields.map { CoroutineUtils.getFilterLabel(it, context) }))
                inputField.setOnItemClickListener { _, _, position, _ -> filterModel.selectedField = fields[position] }
                inputGrade.setAdapter(ArrayAdapter(context, R.layout.list_row_drop_down, grades.map { CoroutineUtils.getFilterLabel(it, context) }))
                inputGrade.setOnItemClickListener { _, _, position, _ -> filterModel.selectedGrade = grades[position] }
            }
            positiveButton(R.string.button_apply) {
                // Leading and trailing blanks are dropped. An all-blank entry becomes an empty
                // string, not null, while a null Editable gives null.
                filterModel.enteredText = viewBinding.inputSearch.text?.trim()?.toString()
                dialogCallbacks.onFilterApplied(filterModel)
            }
            negativeButton(R.string.action_reset_filter) {
                // Reset clears all three criteria and still reports through onFilterApplied with
                // the same model object, so the caller gets the cleared filter through the one
                // callback.
                filterModel.enteredText = null
                filterModel.selectedField = null
                filterModel.selectedGrade = null
                dialogCallbacks.onFilterApplied(filterModel)
            }
            lifecycleOwner(lifecycleOwner)
        }
    }

    /**
     * Each optional part appears only when its argument is given, and -1 counts as absent for
     * icon, titleRes and messageRes. Example: titleRes -1 with title null shows no title;
     * messageRes -1 with message "Hi" shows "Hi".
     */
    fun showMessage(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        style: ScreenState,
        icon: Int? = null,
        titleRes: Int? = null,
        title: String? = null,
        messageRes: Int? = null,
        message: CharSequence? = null,
        positiveRes: Int? = null,
        positiveText: String? = null,
        negativeRes: Int? = null,
        negativeText: String? = null,
        cancelable: Boolean? = null,
        dismissOnPositive: Boolean = true,
        dismissOnNegative: Boolean = true,
        callbacks: ViewListener? = null
    ) {
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            // The library's lifecycle extension ties the dialog to the owner, so it is dismissed
            // when the owner is destroyed.
            lifecycleOwner(lifecycleOwner)
            if ((icon ?: -1) != -1) icon(icon)
            // The condition reads as title != null || (titleRes != null && titleRes != -1). The
            // colour follows style, and the size is always text_xxlarge.
            if (title != null || titleRes != null && titleRes != -1) title(
                titleRes,
                title,
                when (style) {
                    // Title colour depends only on style; a state not listed here gets the primary
                    // text colour.
                    ScreenState.ErrorState.INSTANCE -> R.color.appOrange
                    ScreenState.LoadingState.INSTANCE -> R.color.primary_text
                    ScreenState.EmptyState.INSTANCE -> R.color.appPersianRed
                    ScreenState.ContentState.INSTANCE -> R.color.appFern
                    else -> R.color.primary_text
                },
                R.dimen.text_xxlarge
            )
            if (message != null || messageRes != null && messageRes != -1)
                // A -1 resource becomes null so that the message text, not a missing resource, is
                // shown.
                message(messageRes?.takeIf { it != -1 }, message, R.color.secondary_text, R.dimen.text_normal)
            // When left null, the library's cancel defaults stay. A value sets back-press
            // cancelling and outside-touch cancelling together.
            if (cancelable != null) {
                cancelable(cancelable)
                cancelOnTouchOutside(cancelable)
            }
            // Buttons no longer close the dialog on their own, so only the dismissOnPositive and
            // dismissOnNegative flags decide. A false flag keeps the dialog open after its
            // callback runs.
            noAutoDismiss()
            // With neither positiveRes nor positiveText there is no positive button at all. When
            // there is one, onClose runs before any dismiss.
            if (positiveRes != null || positiveText != null) positiveButton(positiveRes, positiveText) {
                callbacks?.onClose()
                if (dismissOnPositive) it.dismiss()
            }
            // The negative button maps to onCollapse, which the wrappers below override for their
            // second action.
            if (negativeRes != null || negativeText != null) negativeButton(negativeRes, negativeText) {
                callbacks?.onCollapse()
                if (dismissOnNegative) it.dismiss()
            }
        }
    }

    fun showOptionPicker(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        @StringRes titleRes: Int,
        options: List<PickerOption>,
        callbacks: ViewListener
    ) {
        // Labels are mapped in list order, so the index the list reports points at the same entry
        // of options.
        val items = options.map { CoroutineUtils.getFilterLabel(it, context) }
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            title(titleRes)
            listItems(items = items, selection = { _, index, _ ->
                callbacks.onOptionSelected(options[index])
            })
            lifecycleOwner(lifecycleOwner)
        }
    }

    fun showMessageWithCallback(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        messageModel: MessageState,
        callbacks: ViewListener?
    ) {
        // OK forwards to callbacks.onStart only when the message type is 0. For any other type, or
        // when callbacks is null, OK just closes the dialog.
        showMessage(
            context = context,
            lifecycleOwner = lifecycleOwner,
            style = messageStyle(messageModel.type),
            icon = messageModel.icon,
            titleRes = messageModel.titleRes,
            title = messageModel.title,
            messageRes = messageModel.messageRes,
            message = messageModel.message,
            positiveRes = R.string.action_ok,
            callbacks = object: EmptyViewListener() {
                override fun onClose() {
                    if (messageModel.type == 0) callbacks?.onStart()
                }
            }
        )
    }

    fun showPurchaseMessage(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        messageModel: MessageState,
        callbacks: ViewListener
    ) {
        // onClose is not overridden here. The complete-purchase button sits in the negative slot
        // and calls callbacks.onPause, and both buttons close the dialog.
        showMessage(
            context = context,
            lifecycleOwner = lifecycleOwner,
            style = messageStyle(messageModel.type),
            icon = messageModel.icon,
            titleRes = messageModel.titleRes,
            title = messageModel.title,
            messageRes = messageModel.messageRes,
            message = messageModel.message,
            positiveRes = R.string.action_ok,
            negativeRes = R.string.action_complete_purchase,
            callbacks = object : EmptyViewListener() {
                override fun onCollapse() {
                    callbacks.onPause()
                }
            }
        )
    }

    fun showUpdateDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        application: ApplicationModel,
        mandatory: Boolean,
        callbacks: ViewListener
    ) {
        // mandatory picks EmptyState (appPersianRed title) over ErrorState (appOrange). Because
        // cancelable is false, back and outside touches do nothing and one of the buttons must be
        // used.
        showMessage(
            context = context,
            lifecycleOwner = lifecycleOwner,
            style = if (mandatory) ScreenState.EmptyState.INSTANCE else ScreenState.ErrorState.INSTANCE,
            title = application.title,
            message = application.message,
            positiveRes = R.string.action_update,
            negativeRes = R.string.action_cancel,
            cancelable = false,
            callbacks = object : EmptyViewListener() {
                override fun onClose() {
                    callbacks.onApplicationSelected(application)
                }

                override fun onCollapse() {
                    // Cancel on a mandatory update reports onDismiss, while an optional one
                    // reports onResume; the update button always reports the application.
                    if (mandatory) callbacks.onDismiss() else callbacks.onResume()
                }
            }
        )
    }

    /**
     * A confirmation (or plain) dialog of string resources whose positive button runs
     * onDestroyAction (its onClose).
     */
    fun showMessage(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        dialogType: DialogType,
        @StringRes titleText: Int,
        @StringRes bodyText: Int,
        @StringRes destructionText: Int,
        @StringRes cancelText: Int = R.string.action_cancel,
        onDestroyAction: ViewListener
    ) {
        // Confirmation dialogs get the ErrorState title colour and all other types get
        // LoadingState. The cancel button calls onDestroyAction.onCollapse, so one listener serves
        // both buttons.
        showMessage(
            context = context,
            lifecycleOwner = lifecycleOwner,
            style = if (dialogType == DialogType.Confirmation) ScreenState.ErrorState.INSTANCE else ScreenState.LoadingState.INSTANCE,
            titleRes = titleText,
            messageRes = bodyText,
            positiveRes = destructionText,
            negativeRes = cancelText,
            callbacks = onDestroyAction
        )
    }

    /**
     * The message of a MessageState with one button (OK unless given); the button runs the
     * callback's onClose.
     */
    fun showMessage(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        message: MessageState,
        @StringRes button1Text: Int = R.string.action_ok,
        cancelable: Boolean? = null,
        callback: ViewListener?
    ) {
        // In a MessageState, -1 means no resource: messageRes is nulled here, while showMessage
        // itself skips a -1 titleRes or icon. No negative button is added.
        showMessage(
            context = context,
            lifecycleOwner = lifecycleOwner,
            style = messageStyle(message.type),
            icon = message.icon,
            titleRes = message.titleRes,
            title = message.title,
            messageRes = message.messageRes.takeIf { it != -1 },
            message = message.message,
            positiveRes = button1Text,
            cancelable = cancelable,
            callbacks = callback
        )
    }

    /**
     * A dialog of a title (resource or text), a message and up to two buttons; the first runs the
     * callback's onClose, the second its onCollapse.
     */
    fun showDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        dialogType: DialogType,
        @StringRes titleId: Int? = null,
        title: String? = null,
        message: CharSequence? = null,
        @StringRes button1Text: Int? = null,
        @StringRes button2Text: Int? = null,
        callback: ViewListener? = null
    ) {
        // If both titleId and title are given, both go to the library's title call. With both
        // button texts null the dialog has no buttons, and cancel settings stay at the library
        // defaults.
        showMessage(
            context = context,
            lifecycleOwner = lifecycleOwner,
            style = if (dialogType == DialogType.Confirmation) ScreenState.ErrorState.INSTANCE else ScreenState.LoadingState.INSTANCE,
            titleRes = titleId,
            title = title,
            message = message,
            positiveRes = button1Text,
            negativeRes = button2Text,
            callbacks = callback
        )
    }

    /**
     * Java callers call showMessage the way Kotlin compiles a call that leaves out arguments: this
     * object, every parameter of showMessage, then a mask whose bit i is set when parameter i takes
     * its default (null, or true for the two dismiss flags).
     */
    @JvmStatic
    fun showDialogWithDefaults(
        dialogUtils: DialogUtils, context: Context, lifecycleOwner: LifecycleOwner, style: ScreenState,
        icon: Int?, titleRes: Int?, title: String?, messageRes: Int?, message: CharSequence?,
        positiveRes: Int?, positiveText: String?, negativeRes: Int?, negativeText: String?,
        cancelable: Boolean?, dismissOnPositive: Boolean, dismissOnNegative: Boolean,
        callbacks: ViewListener?, mask: Int
    ) {
        // Only bits 13 and 14 are read, and a set bit forces its dismiss flag to true whatever
        // value was passed. Example: mask 0x4000 with dismissOnNegative false still dismisses on
        // the negative button. The nullable parameters pass through as given, so a caller leaving
        // one out passes null.
        dialogUtils.showMessage(
            context, lifecycleOwner, style, icon, titleRes, title, messageRes, message,
            positiveRes, positiveText, negativeRes, negativeText, cancelable,
            mask and (1 shl 13) != 0 || dismissOnPositive,
            mask and (1 shl 14) != 0 || dismissOnNegative,
            callbacks
        )
    }

    @JvmStatic
    @JvmName("showDialogWithDefaults\$default")
    fun showDialogWithDefaultsMasked(
        dialogUtils: DialogUtils, context: Context, lifecycleOwner: LifecycleOwner, style: ScreenState,
        icon: Int?, titleRes: Int?, title: String?, messageRes: Int?, message: CharSequence?,
        positiveRes: Int?, positiveText: String?, negativeRes: Int?, negativeText: String?,
        cancelable: Boolean?, dismissOnPositive: Boolean, dismissOnNegative: Boolean,
        callbacks: ViewListener?, mask: Int
    ) {
        // Exposed to Java under the $default name; every argument, mask included, is forwarded
        // unchanged.
        showDialogWithDefaults(
            dialogUtils, context, lifecycleOwner, style, icon, titleRes, title, messageRes, message,
            positiveRes, positiveText, negativeRes, negativeText, cancelable, dismissOnPositive,
            dismissOnNegative, callbacks, mask
        )
    }

    /**
     * The same for a message given as a MessageState: parameters context, lifecycleOwner, style
     * (default: after the message type), the message, positiveRes, positiveText, negativeRes,
     * negativeText, cancelable, dismissOnPositive, dismissOnNegative, callbacks, then the mask.
     */
    @JvmStatic
    fun showMessageDialog(
        dialogUtils: DialogUtils, context: Context, lifecycleOwner: LifecycleOwner, style: ScreenState?,
        messageModel: MessageState, positiveRes: Int?, positiveText: String?, negativeRes: Int?,
        negativeText: String?, cancelable: Boolean?, dismissOnPositive: Boolean,
        dismissOnNegative: Boolean, callbacks: ViewListener?, mask: Int
    ) {
        // Here the dismiss flags are parameters 9 and 10 (context is 0), so mask 0x200 forces
        // dismissOnPositive. A null style falls back to messageStyle of the message type whatever
        // the mask says, and messageRes -1 is sent as null.
        dialogUtils.showMessage(
            context, lifecycleOwner, style ?: messageStyle(messageModel.type), messageModel.icon,
            messageModel.titleRes, messageModel.title, messageModel.messageRes.takeIf { it != -1 },
            messageModel.message, positiveRes, positiveText, negativeRes, negativeText, cancelable,
            mask and (1 shl 9) != 0 || dismissOnPositive,
            mask and (1 shl 10) != 0 || dismissOnNegative,
            callbacks
        )
    }

    @JvmStatic
    @JvmName("showMessageWithDefaults\$default")
    fun showMessageWithDefaults(
        dialogUtils: DialogUtils, context: Context, lifecycleOwner: LifecycleOwner, style: ScreenState?,
        messageModel: MessageState, positiveRes: Int?, positiveText: String?, negativeRes: Int?,
        negativeText: String?, cancelable: Boolean?, dismissOnPositive: Boolean,
        dismissOnNegative: Boolean, callbacks: ViewListener?, mask: Int
    ) {
        // Exposed to Java under the $default name and forwards every argument unchanged.
        showMessageDialog(
            dialogUtils, context, lifecycleOwner, style, messageModel, positiveRes, positiveText,
            negativeRes, negativeText, cancelable, dismissOnPositive, dismissOnNegative, callbacks, mask
        )
    }
}
