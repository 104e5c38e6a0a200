/*
 * Shared close callback for a SignalR hub connection. Its handler takes no action when the
 * connection closes, whatever exception it is given.
 */
package app.player.observers;

import com.microsoft.signalr.OnClosedCallback;

public final class ConnectionClosedHandler implements OnClosedCallback {
    public static final ConnectionClosedHandler INSTANCE = new ConnectionClosedHandler();

    public ConnectionClosedHandler() {
    }

    @Override
    public final void invoke(Exception exc) {
    }
}
