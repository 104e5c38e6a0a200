// Stand-in for the app's SignalR hubs, which can't be had: the server side of one client connection.
package standin.hub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One negotiated connection on a hub path. Speaks the JSON hub protocol (version 1): handshake,
 * then records separated by 0x1e.
 */
public final class HubClient extends WebSocketListener {
    static final char RS = '\u001e';

    public final String path;
    public final String connectionId;
    final String connectionToken;
    private final HubServer server;
    private volatile WebSocket webSocket;
    private volatile boolean handshaken;
    private volatile boolean closed;
    private final StringBuilder pending = new StringBuilder();

    HubClient(HubServer server, String path, String connectionId, String connectionToken) {
        this.server = server;
        this.path = path;
        this.connectionId = connectionId;
        this.connectionToken = connectionToken;
    }

    /** Handshake done and socket not closed. */
    public boolean isOpen() {
        return handshaken && !closed;
    }

    /** Writes one hub message (a JSON object) followed by the record separator. */
    void write(JsonObject message) {
        WebSocket socket = webSocket;
        if (socket != null && !closed) socket.send(message.toString() + RS);
    }

    /** Sends a Close message (with error if not null) and closes the socket. */
    public void close(String error) {
        JsonObject message = new JsonObject();
        message.addProperty("type", 7);
        if (error != null) message.addProperty("error", error);
        write(message);
        WebSocket socket = webSocket;
        if (socket != null) socket.close(1000, null);
        markClosed();
    }

    private void markClosed() {
        if (!closed) {
            closed = true;
            server.disconnected(this);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        this.webSocket = webSocket;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        receive(text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        receive(bytes.utf8());
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        markClosed();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        markClosed();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        markClosed();
    }

    private synchronized void receive(String text) {
        pending.append(text);
        int end;
        while ((end = pending.indexOf(String.valueOf(RS))) >= 0) {
            String record = pending.substring(0, end);
            pending.delete(0, end + 1);
            if (!handshaken) {
                handshake(record);
            } else {
                server.received(this, JsonParser.parseString(record).getAsJsonObject());
            }
        }
    }

    /**
     * No handshake timeout is kept here, so a connection that never sends its handshake stays
     * pending. An ASP.NET Core SignalR server closes such a connection once
     * HubOptions.HandshakeTimeout passes, which is 15 s by default.
     */
    private void handshake(String record) {
        JsonObject request = JsonParser.parseString(record).getAsJsonObject();
        String protocol = request.has("protocol") ? request.get("protocol").getAsString() : null;
        int version = request.has("version") ? request.get("version").getAsInt() : -1;
        if (!"json".equals(protocol) || version != 1) {
            JsonObject response = new JsonObject();
            response.addProperty("error", "The protocol '" + protocol + "' version " + version + " is not supported.");
            webSocket.send(response.toString() + RS);
            webSocket.close(1000, null);
            markClosed();
            return;
        }
        webSocket.send("{}" + RS);
        handshaken = true;
        server.connected(this);
    }

    @Override
    public String toString() {
        return path + " " + connectionId + (isOpen() ? " open" : closed ? " closed" : " pending");
    }
}
