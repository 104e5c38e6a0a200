/*
 * Hands one session notification to MainViewModel's basketItemsState on whichever thread runs it;
 * SignalRMessageAction posts it to the UI thread.
 */
package app.startup;

import app.data.model.SessionEvent;

import ir.belvivia.clive.ui.MainActivity;
import ir.belvivia.clive.viewmodel.MainViewModel;

public final class UiStateRunnable implements java.lang.Runnable {
    public final SessionEvent.Notification state;
    public final SignalRMessageAction host;

    public UiStateRunnable(SignalRMessageAction host,SessionEvent.Notification state){
        this.host = host;
        this.state = state;
    }

    @Override
    public final void run() {
        MainViewModel viewModel = host.activity.getViewModel();
        // instanceof is false for null, so a null state is never stored.
        if (state instanceof SessionEvent.Notification) {
            viewModel.basketItemsState.setValue(state);
        }
    }
}
