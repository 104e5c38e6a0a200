package app.signalr;

import android.os.AsyncTask;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionState;

import io.reactivex.Completable;

/**
 * Starts a SignalR connection in the background and reports whether it is connected.
 */
public final class HubStartTask extends AsyncTask<HubConnection, Object, HubConnectionState> {

    public interface HubStartCallback {

        /**
         * Starting the SignalR instance was successful or not.
         *
         * @param result whether the instance started successfully or not
         */
        void onResult(boolean result);

    }

    public final HubStartCallback callback;

    public HubStartTask(HubStartCallback externalCallback) {
        super();
        this.callback = externalCallback;
    }

    @Override
    public HubConnectionState doInBackground(HubConnection... params) {
        // Only the first connection is started; extra arguments are ignored.
        boolean nullParams = params.length == 0;
        if (!nullParams) {
            HubConnection hub = params[0];
            try {
                if (hub != null) {
                    Completable rxStart = hub.start();
                    if (rxStart != null) {
                        // Blocks this background thread until start completes or fails.
                        rxStart.blockingAwait();
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            // Start failures are swallowed, so the outcome is read from the connection state
            // rather than the exception.
            return hub != null ? hub.getConnectionState() : null;
        }
        return null;
    }

    @Override
    public void onPostExecute(HubConnectionState result) {
        // A null result, from no or null connection, reports false.
        this.callback.onResult(result == HubConnectionState.CONNECTED);
    }
}
