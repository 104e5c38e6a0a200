/*
 * Turns a picker option selection into a search text change on the wrapped listener, passing the
 * option's value.
 */
package app.clive.ui;

import app.event.PickerOption;

public final class SearchOptionAction extends EmptyViewListener {
    public final ViewListener listener;

    public SearchOptionAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOptionSelected(PickerOption optionModel) {
        listener.onSearchTextChanged(optionModel.getValue());
    }
}
