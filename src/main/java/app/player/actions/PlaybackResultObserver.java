package app.player.actions;

import androidx.lifecycle.Observer;

import app.clive.ui.ViewListener;
import app.event.AppEvent;

/**
 * Handles only province selection: forwards it to the optional listener, then always calls F0 on
 * the host.
 */
public final class PlaybackResultObserver<T> implements Observer {
    public final _uiActionObserver$2 owner;

    @Override
    public void onChanged(Object value) {
        AppEvent appEvent = (AppEvent) value;
        if (appEvent instanceof AppEvent.ProvinceEvent.ProvinceSelected) {
            ViewListener listener = owner.this$0.listener;
            if (listener != null) {
                listener.onProvinceSelected(((AppEvent.ProvinceEvent.ProvinceSelected) appEvent).province);
            }
            owner.this$0.dismiss();
        }
    }

    public PlaybackResultObserver(_uiActionObserver$2 owner) {
        this.owner = owner;
    }
}
