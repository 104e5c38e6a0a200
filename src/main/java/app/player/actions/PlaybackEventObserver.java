package app.player.actions;

import androidx.lifecycle.Observer;

import app.clive.ui.ViewListener;
import app.event.AppEvent;

/**
 * Handles only city selection: forwards the city to the listener, if one is set, then calls F0 on
 * the host.
 */
public final class PlaybackEventObserver<T> implements Observer {
    public final _uiActionObserver$2 owner;

    @Override
    public void onChanged(Object value) {
        AppEvent appEvent = (AppEvent) value;
        if (appEvent instanceof AppEvent.CityEvent.CitySelected) {
            ViewListener listener = owner.this$0.listener;
            if (listener != null) {
                listener.onCitySelected(((AppEvent.CityEvent.CitySelected) appEvent).city);
            }
            // F0 runs even when no listener is set, so the host still reacts after a selection.
            owner.this$0.dismiss();
        }
    }

    public PlaybackEventObserver(_uiActionObserver$2 owner) {
        this.owner = owner;
    }
}
