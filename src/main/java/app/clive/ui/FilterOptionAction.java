/*
 * Turns a picker option selection into a filter change on the wrapped listener, passing only the
 * option's value string.
 */
package app.clive.ui;

import app.event.PickerOption;

public final class FilterOptionAction extends EmptyViewListener {
    public final ViewListener listener;

    public FilterOptionAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOptionSelected(PickerOption optionModel) {
        listener.onFilterChanged(optionModel.getValue());
    }
}
