/*
 * Turns a picker option selection into a sort change on the wrapped listener, passing only the
 * option's value string.
 */
package app.clive.ui;

import app.event.PickerOption;

public final class SortOptionAction extends EmptyViewListener {
    public final ViewListener listener;

    public SortOptionAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOptionSelected(PickerOption optionModel) {
        listener.onSortChanged(optionModel.getValue());
    }
}
