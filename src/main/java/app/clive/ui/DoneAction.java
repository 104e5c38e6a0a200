/*
 * Turns a close event into a done call on the wrapped listener.
 */
package app.clive.ui;

public final class DoneAction extends EmptyViewListener {
    public final ViewListener listener;

    public DoneAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        listener.onDone();
    }
}
