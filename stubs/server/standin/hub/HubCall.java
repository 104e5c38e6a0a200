// Stand-in for the app's SignalR hubs, which can't be had: one call a client made to a hub.
package standin.hub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A hub method call received from a client: sent (invocationId null, no completion) or invoked
 * (completion sent back with result, or with error when the call could not be bound).
 */
public final class HubCall {
    public final String path;
    public final String connectionId;
    public final String method;
    public final String invocationId;
    /** Arguments decoded by Gson: String, Double, Boolean, List (JSON array), Map (JSON object). */
    public final List<Object> args;
    public final Object result;
    public final String error;

    HubCall(String path, String connectionId, String method, String invocationId, List<Object> args,
            Object result, String error) {
        this.path = path;
        this.connectionId = connectionId;
        this.method = method;
        this.invocationId = invocationId;
        this.args = Collections.unmodifiableList(args);
        this.result = result;
        this.error = error;
    }

    /** True for `invoke`, false for `send`. */
    public boolean invoked() {
        return invocationId != null;
    }

    /** The arguments as strings, arrays flattened: JoinToOfflineStreamingGroup([s, f]) gives [s, f]. */
    public List<String> flatArgs() {
        List<String> out = new ArrayList<>();
        for (Object arg : args) {
            if (arg instanceof List) {
                for (Object item : (List<?>) arg) out.add(String.valueOf(item));
            } else {
                out.add(String.valueOf(arg));
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return path + " " + connectionId + " " + (invoked() ? "invoke " : "send ") + method + args
                + (result != null ? " -> " + result : "") + (error != null ? " error: " + error : "");
    }
}
