/*
 * Turns a close event into a previous call on the wrapped listener.
 */
package app.clive.ui;

public final class PreviousAction extends EmptyViewListener {
    public final ViewListener listener;

    public PreviousAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        listener.onPrevious();
    }
}
