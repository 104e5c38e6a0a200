/*
 * Turns a close event into a reset call on the wrapped listener.
 */
package app.clive.ui;

public final class ResetAction extends EmptyViewListener {
    public final ViewListener listener;

    public ResetAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        listener.onReset();
    }
}
