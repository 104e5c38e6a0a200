/*
 * Abstract base for location-row lists that holds a countdown timer and search text for
 * subclasses, which define what happens when a row is selected. onCleared cancels the timer so it
 * cannot fire after the view model is gone.
 */
package app.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;

import app.core.common.model.event.ListItem;

import ir.belvivia.clive.viewmodel.BaseListViewModel;

import org.jetbrains.annotations.NotNull;

public abstract class TimedListViewModel<Row extends ListItem.LocationItem> extends BaseListViewModel<Row> {
    public CountDownTimer searchTimer;
    public String searchText;

    public abstract void onRowSelected(Row item);

    @Override
    public void onCleared() {
        super.onCleared();

        if (searchTimer != null) {
            searchTimer.cancel();
        }
    }

    public TimedListViewModel(@NotNull Application application) {
        super(application);
    }
}
