/*
 * Turns a close event into a toggle call on the wrapped listener, passing the basket row captured
 * when the action was built.
 */
package app.clive.ui;

import app.core.common.model.event.ListItem;

public final class ToggleRowAction extends EmptyViewListener {
    public final ViewListener listener;
    public final ListItem.BasketItem rowModel;

    public ToggleRowAction(ViewListener listener, ListItem.BasketItem rowModel) {
        this.listener = listener;
        this.rowModel = rowModel;
    }

    @Override
    public void onClose() {
        listener.onRowToggled(rowModel);
    }
}
