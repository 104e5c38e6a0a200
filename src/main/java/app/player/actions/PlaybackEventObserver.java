/*
 * Handles city-picker events from an observed stream of AppEvent values. On CitySelected it passes
 * the chosen city to the owning dialog's searchWatcher, if one is set, and closes the dialog; any
 * other event is ignored.
 */
package app.player.actions;

import androidx.lifecycle.Observer;
import ir.belvivia.clive.ui.search.CityPickerDialog;

import app.clive.ui.ViewListener;
import app.event.AppEvent;

public final class PlaybackEventObserver implements Observer {
    public final CityPickerDialog owner;

    @Override
    public void onChanged(Object value) {
        AppEvent appEvent = (AppEvent) value;
        if (appEvent instanceof AppEvent.CityEvent.CitySelected) {
            ViewListener listener = owner.searchWatcher;
            if (listener != null) {
                listener.onCitySelected(((AppEvent.CityEvent.CitySelected) appEvent).city);
            }
            // The dialog is dismissed even when no watcher is attached, so a selection always
            // closes the picker.
            owner.dismiss();
        }
    }

    public PlaybackEventObserver(CityPickerDialog owner) {
        this.owner = owner;
    }
}
