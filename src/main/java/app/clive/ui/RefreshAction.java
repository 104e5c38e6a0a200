/*
 * Turns a close event into a refresh call on the wrapped listener.
 */
package app.clive.ui;

public final class RefreshAction extends EmptyViewListener {
    public final ViewListener listener;

    public RefreshAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        listener.onRefresh();
    }
}
