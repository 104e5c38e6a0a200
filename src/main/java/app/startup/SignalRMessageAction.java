package app.startup;

import app.data.model.SessionEvent;

import com.microsoft.signalr.Action1;

import ir.belvivia.clive.ui.MainActivity;

/**
 * Passes each session notification received from SignalR to the main view model on the UI thread.
 */
public final class SignalRMessageAction<T1> implements Action1<T1> {

    public final MainActivity activity;

    public SignalRMessageAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke(Object value) {
        // A payload of another type throws ClassCastException on the SignalR thread.
        SessionEvent.Notification state = (SessionEvent.Notification) value;
        // LiveData setValue requires the main thread, hence the hop.
        this.activity.runOnUiThread(new UiStateRunnable(this, state));
    }
}
