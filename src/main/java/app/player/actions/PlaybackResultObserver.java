/*
 * Handles province-picker events from an observed stream of AppEvent values. On ProvinceSelected
 * it passes the chosen province to the owning dialog's searchWatcher, if one is set, and closes
 * the dialog; any other event is ignored.
 */
package app.player.actions;

import androidx.lifecycle.Observer;
import ir.belvivia.clive.ui.search.ProvincePickerDialog;

import app.clive.ui.ViewListener;
import app.event.AppEvent;

public final class PlaybackResultObserver implements Observer {
    public final ProvincePickerDialog owner;

    @Override
    public void onChanged(Object value) {
        AppEvent appEvent = (AppEvent) value;
        if (appEvent instanceof AppEvent.ProvinceEvent.ProvinceSelected) {
            ViewListener listener = owner.searchWatcher;
            if (listener != null) {
                listener.onProvinceSelected(((AppEvent.ProvinceEvent.ProvinceSelected) appEvent).province);
            }
            // The dismiss sits outside the null check, so a selection closes the picker whether or
            // not anyone listens.
            owner.dismiss();
        }
    }

    public PlaybackResultObserver(ProvincePickerDialog owner) {
        this.owner = owner;
    }
}
