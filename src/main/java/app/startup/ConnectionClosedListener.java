package app.startup;

import com.microsoft.signalr.OnClosedCallback;

/**
 * Ignores the closing of the SignalR connection.
 */
public final class ConnectionClosedListener implements OnClosedCallback {

    public static final ConnectionClosedListener INSTANCE = new ConnectionClosedListener();

    /**
     * The close error is discarded, so callers are not told the connection ended or why.
     */
    @Override
    public final void invoke(Exception error) {

    }

}
