/*
 * Configures the shared payment-history list for cash payments: its loading and empty-list texts,
 * payment mode 1 and the cash-payments endpoint.
 */
package app.viewmodel;

import android.app.Application;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.PaymentHistoryListViewModel;

import dev.elsazo.android.widget.model.MessageState;
import kotlin.jvm.internal.Intrinsics;

public final class CashPaymentHistoryViewModel extends PaymentHistoryListViewModel {
    public final int listType = 1;

    public CashPaymentHistoryViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void setupRows() {
        getLoadingState().messageRes = R.string.message_loading_cash_payment_history;
        // Mutates the returned idle state in place rather than replacing it.
        MessageState messageState = getIdleState();
        messageState.titleRes = R.string.title_empty_cash_payment_history;
        int i = R.string.message_empty_cash_payment_history;
        Application application = this.application;
        // The empty-list message is a format string that gets the app's display name as its single
        // argument.
        messageState.message = application.getString(i, new Object[]{application.getString(R.string.app_persian_name)});
        getIdleState().buttonTextRes = R.string.button_buy_from_clive;
    }

    @Override
    public int getPaymentMode() {
        // Always 1, since listType is final and set at its declaration.
        return this.listType;
    }

    @Override
    public String getEndpoint() {
        return "_self/payments/in-cash";
    }
}
