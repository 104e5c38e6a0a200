/*
 * Turns a picker option selection into a sort-order change on the wrapped listener, passing only
 * the option's value string.
 */
package app.clive.ui;

import app.event.PickerOption;

public final class SortOrderAction extends EmptyViewListener {
    public final ViewListener listener;

    public SortOrderAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOptionSelected(PickerOption optionModel) {
        listener.onSortOrderChanged(optionModel.getValue());
    }
}
