/*
 * Turns a close event into a next call on the wrapped listener.
 */
package app.clive.ui;

public final class NextAction extends EmptyViewListener {
    public final ViewListener listener;

    public NextAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        listener.onNext();
    }
}
