/*
 * Turns a close event into an apply call on the wrapped listener.
 */
package app.clive.ui;

public final class ApplyAction extends EmptyViewListener {
    public final ViewListener listener;

    public ApplyAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        listener.onApply();
    }
}
