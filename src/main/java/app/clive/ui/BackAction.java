/*
 * Turns a close event into a back call on the wrapped listener.
 */
package app.clive.ui;

public final class BackAction extends EmptyViewListener {
    public final ViewListener listener;

    public BackAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        listener.onBack();
    }
}
