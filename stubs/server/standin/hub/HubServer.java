// Stand-in for the app's SignalR hubs, which can't be had: a local server speaking SignalR's JSON
// hub protocol over WebSocket, for the general hub and the three player hubs.
package standin.hub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Serves any hub path: POST {path}/negotiate, then the WebSocket at {path}?id=... . Client calls
 * are recorded; join methods put the connection in a group; AddUserQuestion returns a new id.
 * Messages to clients go out with {@link #sendToGroup} and {@link #sendToAll}.
 */
public final class HubServer {
    public static final String GENERAL = "/general";
    public static final String FILE_STREAMING = "/session-file-streaming";
    public static final String LIVE_STREAMING = "/session-live-streaming";
    public static final String TV_CHANNEL = "/tv-channel";

    /** Argument counts of the hub methods the app calls; other methods are recorded and not bound. */
    private static final Map<String, Integer> ARITY = Map.of(
            "JoinToTvChannelGroup", 1, "JoinToOfflineStreamingGroup", 1, "JoinToSessionGroup", 1,
            "PlayStream", 1, "PauseStream", 1, "AddUserQuestion", 2, "AnswerLiveQuestion", 3);

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final long pingIntervalMs;
    private ScheduledExecutorService pinger;
    private final Map<String, HubClient> negotiated = new ConcurrentHashMap<>();
    private final List<HubClient> clients = new ArrayList<>();
    /** group name (path + "/" + ids joined by "/") to connection ids, in join order. */
    private final Map<String, List<String>> groups = new LinkedHashMap<>();
    private final List<HubCall> calls = new ArrayList<>();
    private int nextConnection;
    private int nextQuestion;

    public HubServer() {
        this(10_000);
    }

    /** The client drops a server silent for 30 s, so keep pingIntervalMs well below that. */
    public HubServer(long pingIntervalMs) {
        this.pingIntervalMs = pingIntervalMs;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return HubServer.this.dispatch(request);
            }
        });
    }

    public String start(int port) {
        try {
            server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pinger = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "hub-ping");
            thread.setDaemon(true);
            return thread;
        });
        // Pings go out at a fixed rate whether or not other messages were sent, and this stub's
        // default is 10 s. An ASP.NET Core SignalR server sends a Ping only when KeepAliveInterval
        // passes with no other message to that client, and that interval is 15 s by default.
        pinger.scheduleAtFixedRate(this::pingAll, pingIntervalMs, pingIntervalMs, TimeUnit.MILLISECONDS);
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() {
        for (HubClient client : connections(null)) client.close(null);
        if (pinger != null) pinger.shutdownNow();
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Group name for a hub path and the ids a join method got, e.g. "/tv-channel/clive-plus". */
    public static String group(String path, String... ids) {
        return norm(path) + "/" + String.join("/", ids);
    }

    // ---- what clients did

    public synchronized List<HubCall> calls(String method) {
        List<HubCall> out = new ArrayList<>();
        for (HubCall call : calls) if (call.method.equals(method)) out.add(call);
        return out;
    }

    /** The first call of method, waiting for it up to timeoutMs; AssertionError on timeout. */
    public HubCall awaitCall(String method, long timeoutMs) {
        return awaitCalls(method, 1, timeoutMs).get(0);
    }

    /** All calls of method once there are at least count of them, waiting up to timeoutMs. */
    public synchronized List<HubCall> awaitCalls(String method, int count, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        List<HubCall> found;
        while ((found = calls(method)).size() < count) {
            waitUntil(deadline, "hub call " + method + " x" + count + ", got " + calls);
        }
        return found;
    }

    /** Open (handshaken) connections on a path, or on all paths for null. */
    public synchronized List<HubClient> connections(String path) {
        List<HubClient> out = new ArrayList<>();
        for (HubClient client : clients) {
            if (client.isOpen() && (path == null || client.path.equals(norm(path)))) out.add(client);
        }
        return out;
    }

    /** The first open connection on path, waiting for one up to timeoutMs; AssertionError on timeout. */
    public synchronized HubClient awaitConnection(String path, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        List<HubClient> found;
        while ((found = connections(path)).isEmpty()) {
            waitUntil(deadline, "hub connection on " + path);
        }
        return found.get(0);
    }

    // ---- server to clients

    /**
     * Invokes target on every connection of the group; group is a full name (see {@link #group})
     * or just the ids part, "s1/f1". Returns how many connections it went to.
     */
    public int sendToGroup(String path, String group, String target, Object... args) {
        String name = group.startsWith(norm(path) + "/") ? group : norm(path) + "/" + group;
        List<HubClient> targets = new ArrayList<>();
        synchronized (this) {
            for (HubClient client : clients) {
                if (client.isOpen() && groups.getOrDefault(name, List.of()).contains(client.connectionId)) {
                    targets.add(client);
                }
            }
        }
        return send(targets, target, args);
    }

    /** Invokes target on every open connection of path. */
    public int sendToAll(String path, String target, Object... args) {
        return send(connections(path), target, args);
    }

    private int send(List<HubClient> targets, String target, Object... args) {
        JsonObject message = new JsonObject();
        message.addProperty("type", 1);
        message.addProperty("target", target);
        message.add("arguments", gson.toJsonTree(args));
        for (HubClient client : targets) client.write(message);
        return targets.size();
    }

    // ---- protocol

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.endsWith("/negotiate") && "POST".equals(request.getMethod())) {
            return negotiate(norm(path.substring(0, path.length() - "/negotiate".length())), url);
        }
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            String id = url.queryParameter("id");
            HubClient client = id != null ? negotiated.remove(id) : null;
            if (client == null && id == null) client = newClient(norm(path)); // skipped negotiation
            if (client == null || !client.path.equals(norm(path))) {
                return new MockResponse().setResponseCode(404).setBody("No Connection with that ID");
            }
            return new MockResponse().withWebSocketUpgrade(client);
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse negotiate(String path, HttpUrl url) {
        String versionParam = url.queryParameter("negotiateVersion");
        int version = versionParam != null && !versionParam.equals("0") ? 1 : 0;
        HubClient client = newClient(path);
        JsonObject body = new JsonObject();
        body.addProperty("negotiateVersion", version);
        body.addProperty("connectionId", client.connectionId);
        if (version > 0) body.addProperty("connectionToken", client.connectionToken);
        JsonObject webSockets = new JsonObject();
        webSockets.addProperty("transport", "WebSockets");
        JsonArray formats = new JsonArray();
        formats.add("Text");
        formats.add("Binary");
        webSockets.add("transferFormats", formats);
        // Only WebSockets is offered here, while an ASP.NET Core SignalR server also lists
        // ServerSentEvents and LongPolling by default. This stub answers 404 to requests for those
        // transports, since they carry no Upgrade header.
        JsonArray transports = new JsonArray();
        transports.add(webSockets);
        body.add("availableTransports", transports);
        negotiated.put(version > 0 ? client.connectionToken : client.connectionId, client);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private synchronized HubClient newClient(String path) {
        int n = ++nextConnection;
        return new HubClient(this, path, "conn-" + n, "token-" + n);
    }

    synchronized void connected(HubClient client) {
        clients.add(client);
        notifyAll();
    }

    synchronized void disconnected(HubClient client) {
        for (List<String> ids : groups.values()) ids.remove(client.connectionId);
        notifyAll();
    }

    /** A message from a client after the handshake. */
    void received(HubClient client, JsonObject message) {
        int type = message.get("type").getAsInt();
        String invocationId = message.has("invocationId") ? message.get("invocationId").getAsString() : null;
        if (type == 1) {
            invocation(client, invocationId, message.get("target").getAsString(),
                    message.has("arguments") ? message.getAsJsonArray("arguments") : new JsonArray());
        } else if (type == 4) {
            // A StreamInvocation always gets an error completion here, where a real hub streams
            // items from a streaming method. StreamItem messages (type 2) that carry client upload
            // streams match no branch and are dropped without an answer.
            complete(client, invocationId, null, "Streaming is not supported by this hub.");
        } else if (type == 7) {
            client.close(null);
        }
        // 5 (CancelInvocation) and 6 (Ping) need no answer.
    }

    private void invocation(HubClient client, String invocationId, String method, JsonArray arguments) {
        List<Object> args = new ArrayList<>();
        for (JsonElement argument : arguments) args.add(gson.fromJson(argument, Object.class));
        Object result = null;
        String error = null;
        Integer arity = ARITY.get(method);
        if (arity == null) {
            error = "Unknown hub method '" + method + "'";
        } else if (arity != args.size()) {
            error = "Failed to invoke '" + method + "' due to an error on the server. InvalidDataException: Invocation "
                    + "provides " + args.size() + " argument(s) but target expects " + arity + ".";
        } else if (method.startsWith("JoinTo")) {
            if (args.get(0) instanceof List) {
                join(client, (List<?>) args.get(0));
            } else {
                error = "Failed to invoke '" + method + "': the argument is not a string array.";
            }
        } else if (method.equals("AddUserQuestion")) {
            synchronized (this) {
                result = "question-" + ++nextQuestion;
            }
        }
        synchronized (this) {
            calls.add(new HubCall(client.path, client.connectionId, method, invocationId, args, result, error));
            notifyAll();
        }
        if (invocationId != null) complete(client, invocationId, result, error);
    }

    private synchronized void join(HubClient client, List<?> ids) {
        List<String> parts = new ArrayList<>();
        for (Object id : ids) parts.add(String.valueOf(id));
        List<String> members = groups.computeIfAbsent(group(client.path, parts.toArray(new String[0])),
                k -> new ArrayList<>());
        if (!members.contains(client.connectionId)) members.add(client.connectionId);
    }

    private void complete(HubClient client, String invocationId, Object result, String error) {
        JsonObject completion = new JsonObject();
        completion.addProperty("type", 3);
        completion.addProperty("invocationId", invocationId);
        if (error != null) {
            completion.addProperty("error", error);
        } else if (result != null) {
            completion.add("result", gson.toJsonTree(result));
        }
        client.write(completion);
    }

    private void pingAll() {
        JsonObject ping = new JsonObject();
        ping.addProperty("type", 6);
        for (HubClient client : connections(null)) client.write(ping);
    }

    private void waitUntil(long deadline, String what) {
        long left = deadline - System.currentTimeMillis();
        if (left <= 0) throw new AssertionError("Timed out waiting for " + what);
        try {
            wait(left);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError("Interrupted waiting for " + what);
        }
    }

    private static String norm(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        return p.endsWith("/") && p.length() > 1 ? p.substring(0, p.length() - 1) : p;
    }
}
