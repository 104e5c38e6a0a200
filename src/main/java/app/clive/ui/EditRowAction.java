/*
 * Turns a close event into an edit call on the wrapped listener, passing the document row captured
 * when the action was built.
 */
package app.clive.ui;

import app.core.common.model.event.ListItem;

public final class EditRowAction extends EmptyViewListener {
    public final ViewListener listener;
    public final ListItem.DocumentItem rowModel;

    public EditRowAction(ViewListener listener, ListItem.DocumentItem rowModel) {
        this.listener = listener;
        this.rowModel = rowModel;
    }

    @Override
    public void onClose() {
        listener.onRowEdited(rowModel);
    }
}
