/*
 * Turns link and message events from the installment checkout screen into actions on its host
 * fragment. These are opening a web page, showing a dialog with or without action callbacks, or
 * navigating back. Events of any other type are ignored.
 */
package app.ui.nav.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.fragment.NavHostFragment;
import app.event.AppEvent;

import ir.belvivia.clive.ui.payment.CheckoutInstallmentItemFragment;
import ir.belvivia.clive.utils.DialogUtils;
import ir.belvivia.clive.viewmodel.CheckoutInstallmentItemViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutActionObserver<T> implements Observer {
    public final CheckoutInstallmentItemFragment observer;

    public CheckoutActionObserver(CheckoutInstallmentItemFragment checkoutActionObserverHost) {
        this.observer = checkoutActionObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        AppEvent appEvent = (AppEvent) obj;
        if (appEvent instanceof AppEvent.LinkEvent.WebLink) {
            Context context = CheckoutInstallmentItemFragment.getHostActivity(this.observer);
            String str = ((AppEvent.LinkEvent.WebLink) appEvent).webUrl;
            Intrinsics.checkNotNullParameter(context, "context");
            Uri parse = Uri.parse(str);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // The intent starts only when some installed activity can handle it. A URL that no app
            // handles is dropped silently instead of raising ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } else if (appEvent instanceof AppEvent.LinkEvent.MessageTap) {
            // MessageTap shows its message with the view model's action callbacks attached.
            // MessageReply below shows a plain OK dialog instead.
            DialogUtils.INSTANCE.showMessageWithCallback(CheckoutInstallmentItemFragment.getHostActivity(this.observer), this.observer, ((AppEvent.LinkEvent.MessageTap) appEvent).message, ((CheckoutInstallmentItemViewModel) this.observer.getViewModel()).getActionCallbacks());
        } else if (appEvent instanceof AppEvent.LinkEvent.ConfirmEvent.Confirm) {
            // Confirm leaves the checkout screen by popping one destination.
            NavHostFragment.findNavController(this.observer).navigateUp();
        } else if (appEvent instanceof AppEvent.LinkEvent.MessageReply) {
            DialogUtils.INSTANCE.showOkMessage(CheckoutInstallmentItemFragment.getHostActivity(this.observer), this.observer, ((AppEvent.LinkEvent.MessageReply) appEvent).message);
        }
    }
}
