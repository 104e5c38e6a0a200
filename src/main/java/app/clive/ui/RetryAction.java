/*
 * Turns a close event into a retry call on the wrapped listener.
 */
package app.clive.ui;

public final class RetryAction extends EmptyViewListener {
    public final ViewListener listener;

    public RetryAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        listener.onRetry();
    }
}
