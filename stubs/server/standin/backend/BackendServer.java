// Stand-in for the app's REST backend, which can't be had: a small HTTP server on localhost.
package standin.backend;

import static standin.backend.Reply.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers the endpoints of app.api.ApiService (base URL "https://api.backend.example" in the app;
 * here http://127.0.0.1:port/) from in-memory state over the data of catalogue.json, and serves the
 * pages and media its answers point at (support and update pages, payment gateway, images, note
 * PDFs, HLS playlists). Tests drive the parts that belong to the outside world through this class:
 * the sign-in code sent by text message ({@link #lastOtp}) and the gateway's payment
 * ({@link #markPaid}); nothing else pays a payment.
 *
 * <p>The pay-URL request (ApiService.submitForm) goes to POST /payments/{paymentId}/pay-items/{payItemId}/url
 * with {returnUrl}; it answers {paymentReference, redirectUrl} where redirectUrl is this server's
 * gateway page, whose link goes back to returnUrl with paymentId and paidId added.
 */
public final class BackendServer {
    private static final int PAGE = 5;
    private static final int COURSE_PAGE = 4;
    private static final int DAYS_PAGE = 3;

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Payments payments;
    private final long startedAt = System.currentTimeMillis();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    private final Map<String, Long> streamStarts = new HashMap<>();
    private int maxUploadSize = 10 * 1024 * 1024;
    private MockWebServer server;

    private enum Access { PUBLIC, OPTIONAL, USER }

    private interface Handler {
        MockResponse handle(Call call) throws IOException;
    }

    private record Route(String methods, Pattern path, Access access, Handler handler) {
    }

    /** The data file from the classpath (standin/backend/catalogue.json) or the project's stubs/server folder. */
    public BackendServer() throws IOException {
        catalogue = Catalogue.load(null, startedAt);
        accounts = new Accounts(catalogue);
        payments = new Payments(catalogue);
        routes();
    }

    public synchronized String start(int port) throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return BackendServer.this.dispatch(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        catalogue.base = "http://127.0.0.1:" + server.getPort() + "/";
        return catalogue.base;
    }

    public synchronized String baseUrl() {
        return catalogue.base;
    }

    /** Not under the lock: a request being answered (dispatch holds it) must finish first. */
    public void shutdown() throws IOException {
        MockWebServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.shutdown();
        }
    }

    /** The last sign-in code sent to this number, or null. */
    public synchronized String lastOtp(String msisdn) {
        return accounts.lastOtp(msisdn);
    }

    /** The user's sessions end on the server (as when another device closes them): their tokens answer 401. */
    public synchronized void endSessions(String msisdn) {
        accounts.sessions.values().removeIf(login -> login.user.msisdn.equals(msisdn));
    }

    /** The gateway took the money for the payment's next unpaid pay item; returns that item's id. */
    public synchronized String markPaid(String paymentId) {
        return payments.markPaid(paymentId, null).shortId;
    }

    /** The gateway took the money for one pay item (an instalment) of the payment. */
    public synchronized void markPaid(String paymentId, String payItemId) {
        payments.markPaid(paymentId, payItemId);
    }

    /** The id of the user's latest payment (made by POST /basket/checkout), or null. */
    public synchronized String lastPaymentId(String msisdn) {
        Payments.Payment payment = payments.lastPayment(accounts.user(msisdn));
        return payment == null ? null : payment.shortId;
    }

    /** The push token the user's app registered, or null. */
    public synchronized String notificationToken(String msisdn) {
        Accounts.User user = accounts.user(msisdn);
        return user == null ? null : user.notificationToken;
    }

    /** The app update's latest version (update.currentVersion); the app is version 54. */
    public synchronized void setCurrentVersion(int version) {
        catalogue.config.update.currentVersion = version;
    }

    /** Versions below this must update (update.minVersion). */
    public synchronized void setMinVersion(int version) {
        catalogue.config.update.minVersion = version;
    }

    public synchronized void setMaxActiveSession(int max) {
        catalogue.config.maxActiveSession = max;
    }

    /** Moves a course session (live class) to start at the given time. */
    public synchronized void setSessionStart(String sessionId, long epochMillis) {
        Catalogue.Session session = catalogue.session(sessionId);
        if (session == null) {
            throw new IllegalArgumentException("No session " + sessionId);
        }
        session.startAt = epochMillis;
    }

    /** The user's profile as GET /students/_self answers it, or null for an unknown number. */
    public synchronized JsonObject profile(String msisdn) {
        Accounts.User user = accounts.user(msisdn);
        return user == null ? null : accounts.userJson(user);
    }

    /** The picture the user uploaded as avatar, or null. */
    public synchronized byte[] avatar(String msisdn) {
        Accounts.User user = accounts.user(msisdn);
        return user == null ? null : user.avatarBytes;
    }

    /** The user's documents as GET /students/_self/documents lists them. */
    public synchronized List<JsonObject> documents(String msisdn) {
        Accounts.User user = accounts.user(msisdn);
        return user == null ? List.of() : user.documents.stream().map(JsonObject::deepCopy).toList();
    }

    /** The file stored for a document, or null. */
    public synchronized byte[] documentFile(String documentId) {
        return accounts.documentFile(documentId);
    }

    /** Largest file (avatar or document) an upload may carry; a larger one is refused with 413. */
    public synchronized void setMaxUploadSize(int bytes) {
        maxUploadSize = bytes;
    }

    /** "METHOD /path?query" of every request so far. */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    // ---- dispatch

    private synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        requestLog.add(request.getMethod() + " " + (url == null ? request.getPath() : url.encodedPath()
                + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery())));
        try {
            for (Route route : routes) {
                Matcher m = route.path.matcher(url.encodedPath());
                if (m.matches() && route.methods.contains(request.getMethod())) {
                    return route.handler.handle(new Call(request, url, m, route.access));
                }
            }
            throw Reply.notFound("The address");
        } catch (Reply.Failure failure) {
            return Reply.error(failure);
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.error(Reply.fail(500, "Something went wrong on the server.", "ServerError"));
        }
    }

    /** One request: path groups, query, JSON or multipart body, and the signed-in user. */
    private final class Call {
        final RecordedRequest request;
        final HttpUrl url;
        final Matcher path;
        final String token;
        final Accounts.Login login;
        final Accounts.User user;

        Call(RecordedRequest request, HttpUrl url, Matcher path, Access access) {
            this.request = request;
            this.url = url;
            this.path = path;
            String header = request.getHeader("authorization");
            token = header == null || header.isBlank() ? null
                    : header.regionMatches(true, 0, "bearer ", 0, 7) ? header.substring(7).trim() : header.trim();
            login = token == null ? null : accounts.sessions.get(token);
            user = login == null ? null : login.user;
            if (access != Access.PUBLIC && (token != null || access == Access.USER) && login == null) {
                throw Reply.unauthorized();
            }
        }

        String group(int i) {
            return URLDecoder.decode(path.group(i).replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        String query(String name) {
            return url.queryParameter(name);
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(query("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        JsonObject json() {
            String text = request.getBody().clone().readUtf8();
            if (text.isBlank()) {
                return new JsonObject();
            }
            try {
                JsonElement element = JsonParser.parseString(text);
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw Reply.badRequest("The request body is not valid.");
        }

        /** The parts of a multipart/form-data body by name. */
        Map<String, byte[]> parts() throws IOException {
            MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
            String boundary = type == null ? null : type.parameter("boundary");
            if (boundary == null) {
                throw Reply.badRequest("A multipart body was expected.");
            }
            Map<String, byte[]> parts = new HashMap<>();
            try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    Matcher name = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"")
                            .matcher(String.valueOf(part.headers().get("Content-Disposition")));
                    byte[] bytes = part.body().readByteArray();
                    if (bytes.length > maxUploadSize) {
                        throw Reply.fail(413, "The file is too large.", "FileTooLarge");
                    }
                    if (name.find()) {
                        parts.put(name.group(1), bytes);
                    }
                }
            }
            return parts;
        }
    }

    private void route(String methods, String path, Access access, Handler handler) {
        routes.add(new Route(methods, Pattern.compile(path), access, handler));
    }

    /** A page of a list and, when more follow, the query string of the next page. */
    private MockResponse page(List<? extends JsonElement> all, Call call, int size, String nextKey) {
        int page = call.page();
        JsonArray data = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(data::add);
        return Reply.page(data, nextKey, all.size() > page * size ? nextQuery(call, page + 1) : null);
    }

    private static String nextQuery(Call call, int page) {
        StringBuilder next = new StringBuilder("page=" + page);
        for (String name : call.url.queryParameterNames()) {
            String value = call.query(name);
            if (!name.equals("page") && value != null) {
                next.append('&').append(name).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            }
        }
        return next.toString();
    }

    private Predicate<Catalogue.Course> filter(Call call) {
        return catalogue.filter(call.query("query"), call.query("grade"), call.query("field"));
    }

    // ---- endpoints

    private void routes() {
        // client configuration and sign-in
        route("GET", "/client-configurations/android", Access.PUBLIC, c -> {
            Catalogue.Config config = catalogue.config;
            Catalogue.Update u = config.update;
            return Reply.ok(obj("global", obj("otpLength", config.otpLength, "supportUrl", catalogue.url(config.supportUrl),
                    "fields", config.fields, "grades", config.grades), "update", obj("title", u.title, "message", u.message,
                    "currentVersion", u.currentVersion, "minVersion", u.minVersion, "minVersionWifi", u.minVersionWifi,
                    "link", catalogue.url(u.link))));
        });
        route("POST", "/authentication/otp", Access.PUBLIC, c -> Reply.ok(accounts.requestOtp(c.json())));
        route("POST", "/authentication/access-token", Access.PUBLIC, c -> signedIn(accounts.signIn(c.json())));
        route("POST", "/authentication/access-token/revive", Access.PUBLIC, c -> signedIn(accounts.revive(c.token, c.json())));
        route("POST", "/devices/notification-token", Access.USER, c -> {
            String token = Accounts.string(c.json(), "token");
            if (token == null || token.isEmpty()) {
                throw Reply.badRequest("The token is missing.");
            }
            c.user.notificationToken = token;
            return Reply.done();
        });

        // profile and documents
        route("GET", "/students/_self", Access.USER, c -> Reply.ok(accounts.userJson(c.user)));
        route("PUT", "/students/_self", Access.USER, c -> Reply.ok(accounts.updateProfile(c.user, c.json())));
        route("POST", "/students/_self/avatar", Access.USER, c -> {
            byte[] file = c.parts().get("file");
            if (file == null || file.length == 0) {
                throw Reply.badRequest("Please choose a picture.");
            }
            c.user.avatarBytes = file;
            c.user.avatar = catalogue.url("media/avatars/" + c.user.id + "-" + accounts.next("") + ".jpg");
            return Reply.ok(accounts.userJson(c.user));
        });
        route("GET", "/students/_self/documents", Access.USER, c -> page(c.user.documents, c, 100, "nextUrl"));
        route("POST", "/students/_self/documents", Access.USER, c -> {
            Map<String, byte[]> parts = c.parts();
            byte[] type = parts.get("type");
            return Reply.ok(accounts.addDocument(c.user, type == null ? null : new String(type, StandardCharsets.UTF_8),
                    parts.get("file")));
        });
        route("DELETE", "/students/_self/documents/([^/]+)", Access.USER, c -> {
            accounts.deleteDocument(c.user, c.group(1));
            return Reply.done();
        });
        route("GET", "/provinces", Access.OPTIONAL, c -> places(c, catalogue.provinces.stream()
                .map(p -> obj("id", p.id, "name", p.name)).toList()));
        route("GET", "/provinces/([^/]+)/cities", Access.OPTIONAL, c -> {
            Catalogue.Province province = catalogue.province(c.group(1));
            if (province == null) {
                throw Reply.notFound("The province");
            }
            return places(c, province.cities.stream().map(city -> obj("id", city.id, "name", city.name)).toList());
        });

        // catalogue
        route("GET", "/bundles", Access.OPTIONAL, c -> {
            List<JsonObject> courses = catalogue.courses.stream().filter(filter(c)).map(catalogue::courseItem).toList();
            String query = c.query("query");
            JsonArray packs = new JsonArray();
            catalogue.packages.stream().filter(p -> p.courses.stream().map(catalogue::course).anyMatch(filter(c))
                    || query != null && !query.isBlank() && p.title.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))
                    && c.query("grade") == null && c.query("field") == null).forEach(p -> packs.add(catalogue.packageItem(p)));
            JsonArray first = new JsonArray();
            courses.stream().limit(COURSE_PAGE).forEach(first::add);
            JsonArray promotions = new JsonArray();
            // promotions belong to the store front; a search answers with its matches only
            if (query == null && c.query("grade") == null && c.query("field") == null) {
                catalogue.promotions.forEach(p -> promotions.add(catalogue.promotion(p)));
            }
            JsonObject meta = new JsonObject();
            if (courses.size() > COURSE_PAGE) {
                meta.addProperty("courseNextUrl", nextQuery(c, 2));
            }
            return Reply.envelope(200, obj("packages", packs, "courses", first, "promotion", promotions), meta);
        });
        route("GET", "/courses", Access.OPTIONAL, c -> page(catalogue.courses.stream().filter(filter(c))
                .map(catalogue::courseItem).toList(), c, COURSE_PAGE, "courseNextUrl"));
        route("GET", "/_self/courses", Access.USER, c -> {
            JsonArray courses = new JsonArray();
            catalogue.courses.stream().filter(course -> payments.ownsCourse(c.user, course.shortId))
                    .forEach(course -> courses.add(catalogue.courseItem(course)));
            JsonArray packs = new JsonArray();
            catalogue.packages.stream().filter(p -> payments.ownsPackage(c.user, p.shortId))
                    .forEach(p -> packs.add(catalogue.packageItem(p)));
            return Reply.ok(obj("packages", packs, "courses", courses, "promotion", new JsonArray()));
        });
        route("GET", "/online-courses", Access.OPTIONAL, c ->
                page(catalogue.onlineDays(filter(c), System.currentTimeMillis()), c, DAYS_PAGE, "nextUrl"));
        route("GET", "/courses/([^/]+)", Access.OPTIONAL, c -> {
            Catalogue.Course course = course(c.group(1));
            return Reply.ok(catalogue.courseDetail(course, payments.ownsCourse(c.user, course.shortId),
                    System.currentTimeMillis()));
        });
        route("GET", "/packages/([^/]+)", Access.OPTIONAL, c -> {
            Catalogue.Pack pack = catalogue.pack(c.group(1));
            if (pack == null) {
                throw Reply.notFound("The package");
            }
            return Reply.ok(catalogue.packageDetail(pack, payments.ownsPackage(c.user, pack.shortId)));
        });
        route("GET", "/courses/([^/]+)/sessions/([^/]+)", Access.OPTIONAL, c -> {
            Catalogue.Session session = session(c.group(1), c.group(2));
            return Reply.ok(catalogue.sessionDetail(session, payments.ownsCourse(c.user, session.course.shortId),
                    System.currentTimeMillis()));
        });

        // playback
        route("GET", "/courses/([^/]+)/sessions/([^/]+)/files/([^/]+)/url", Access.USER, c -> {
            Catalogue.Session session = session(c.group(1), c.group(2));
            String fileId = c.group(3);
            if (session.videoFiles.stream().noneMatch(f -> f.fileId.equals(fileId))) {
                throw Reply.notFound("The file");
            }
            checkAccess(c.user, session);
            return Reply.ok(obj("url", catalogue.url("media/files/" + fileId + "/index.m3u8")));
        });
        route("GET", "/courses/([^/]+)/sessions/([^/]+)/live-streaming/url", Access.USER, c -> {
            Catalogue.Session session = session(c.group(1), c.group(2));
            checkAccess(c.user, session);
            long now = System.currentTimeMillis();
            if (now < session.startAt) {
                throw new Reply.Failure(403, "This class has not started yet.", "NotStarted",
                        obj("startAt", Reply.date(session.startAt)));
            }
            if (now >= session.endAt()) {
                throw Reply.fail(410, "This class has finished.", "Gone");
            }
            streamStarts.put("live/" + session.shortId, session.startAt);
            return Reply.ok(obj("url", catalogue.url("media/live/" + session.shortId + "/index.m3u8")));
        });
        route("GET", "/tv-channels/([^/]+)/url", Access.USER, c -> {
            if (!catalogue.tvChannels.contains(c.group(1))) {
                throw Reply.notFound("The channel");
            }
            streamStarts.put("tv/" + c.group(1), startedAt);
            return Reply.ok(obj("url", catalogue.url("media/tv/" + c.group(1) + "/index.m3u8")));
        });

        // basket, checkout and payments
        route("GET", "/basket/items", Access.USER, c -> {
            List<JsonObject> items = new ArrayList<>();
            payments.basket(c.user).forEach((id, type) -> items.add(payments.basketItem(id, type)));
            return page(items, c, PAGE, "nextUrl");
        });
        route("POST", "/basket/items", Access.USER, c -> {
            JsonObject body = c.json();
            payments.add(c.user, Accounts.string(body, "id"), Accounts.string(body, "type"));
            return Reply.done();
        });
        route("DELETE", "/basket/items/([^/]+)", Access.USER, c -> {
            payments.remove(c.user, c.group(1));
            return Reply.done();
        });
        route("POST", "/basket/checkout", Access.USER, c -> Reply.ok(payments.checkoutData(payments.checkout(c.user))));
        route("POST DELETE", "/payments/([^/]+)/(discount-code|redeem-code|introduce-code)/([^/]*)", Access.USER, c ->
                Reply.ok(payments.factor(payments.code(c.user, c.group(1), c.group(2), c.group(3),
                        c.request.getMethod().equals("POST")))));
        route("POST", "/payments/([^/]+)/to-installment/([^/]*)", Access.USER, c ->
                Reply.ok(payments.factor(payments.toInstallment(c.user, c.group(1), c.group(2)))));
        route("POST", "/payments/([^/]+)/to-in-cash", Access.USER, c ->
                Reply.ok(payments.factor(payments.toCash(c.user, c.group(1)))));
        route("POST", "/payments/([^/]+)/pay-items/([^/]*)/url", Access.USER, c -> {
            Payments.PayItem item = payments.requestPay(c.user, c.group(1), c.group(2),
                    Accounts.string(c.json(), "returnUrl"));
            return Reply.ok(obj("paymentReference", item.reference, "redirectUrl",
                    catalogue.url("gateway/" + item.reference)));
        });
        route("GET", "/payments/([^/]+)/pay-items/([^/]*)/status", Access.USER, c -> {
            Payments.Payment payment = payments.payment(c.user, c.group(1));
            Payments.PayItem item = payment.items.stream().filter(i -> i.shortId.equals(c.group(2))).findFirst()
                    .orElseThrow(() -> Reply.notFound("The pay item"));
            return Reply.ok(obj("status", item.paid ? "success" : "pending"));
        });
        route("GET", "/_self/payments/(in-cash|installment)", Access.USER, c ->
                page(payments.history(c.user, c.group(1).equals("installment")), c, PAGE, "nextUrl"));

        // tickets
        route("GET", "/tickets", Access.USER, c -> page(c.user.tickets, c, PAGE, "nextUrl"));
        route("POST", "/tickets", Access.USER, c -> Reply.ok(accounts.addTicket(c.user, c.json())));

        // pages and media the answers point at
        route("GET", "/support", Access.PUBLIC, c -> Reply.html("Support",
                "<p>Write to us from the Tickets screen of the app.</p>"));
        route("GET", "/update", Access.PUBLIC, c -> Reply.html("Update",
                "<p>Version " + catalogue.config.update.currentVersion + " of the app is available.</p>"));
        route("GET", "/gateway/([^/]+)", Access.PUBLIC, c -> {
            Payments.PayItem item = payments.byReference(c.group(1));
            if (item == null) {
                throw Reply.notFound("The payment");
            }
            String paymentId = item.shortId.substring(0, item.shortId.lastIndexOf('-'));
            String back = item.returnUrl == null ? "" : item.returnUrl + (item.returnUrl.contains("?") ? "&" : "?")
                    + "paymentId=" + paymentId + "&paidId=" + item.shortId;
            System.out.println("[standin backend] gateway opened for " + item.shortId + ", return " + back);
            return Reply.html("Payment", "<p>" + item.title + ": " + Reply.money(item.amount) + "</p><p><a href=\""
                    + back.replace("&", "&amp;").replace("\"", "&quot;") + "\">Back to the app</a></p>");
        });
        route("GET", "/media/images/([^/]+)\\.png", Access.PUBLIC, c -> Reply.bytes("image/png", Media.PNG));
        route("GET", "/media/notes/([^/]+)\\.pdf", Access.PUBLIC, c -> {
            Catalogue.Note note = catalogue.note(c.group(1));
            if (note == null) {
                throw Reply.notFound("The note");
            }
            return Reply.bytes("application/pdf", Media.pdf(note.title));
        });
        route("GET", "/media/avatars/(u-\\d+)-.*", Access.PUBLIC, c -> {
            Accounts.User user = accounts.userById(c.group(1));
            if (user == null || user.avatarBytes == null) {
                throw Reply.notFound("The picture");
            }
            return Reply.bytes("image/jpeg", user.avatarBytes);
        });
        route("GET", "/media/documents/([^/]+)", Access.PUBLIC, c -> {
            byte[] file = accounts.documentFile(c.group(1));
            if (file == null) {
                throw Reply.notFound("The document");
            }
            return Reply.bytes("image/jpeg", file);
        });
        route("GET", "/media/(files|live|tv)/([^/]+)/index\\.m3u8", Access.PUBLIC, c -> {
            Long since = streamStarts.get(c.group(1) + "/" + c.group(2));
            String playlist = c.group(1).equals("files") ? Media.masterPlaylist()
                    : since == null ? null : Media.livePlaylist(since, System.currentTimeMillis());
            if (playlist == null) {
                throw Reply.notFound("The stream");
            }
            return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(playlist);
        });
        route("GET", "/media/(files|live|tv)/([^/]+)/seg-\\d+\\.mp3", Access.PUBLIC, c ->
                Reply.bytes("audio/mpeg", Media.segment()));
        route("GET", "/media/files/([^/]+)/(\\d+)p/index\\.m3u8", Access.PUBLIC, c ->
                new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(Media.vodPlaylist()));
        route("GET", "/media/files/([^/]+)/(\\d+)p/seg-(\\d+)\\.ts", Access.PUBLIC, c ->
                Reply.bytes("video/mp2t", Media.videoSegment(Integer.parseInt(c.group(2)), Long.parseLong(c.group(3)))));
    }

    private MockResponse signedIn(Accounts.Login login) {
        return Reply.envelope(accounts.isActive(login) ? 200 : 202, accounts.tokenData(login), new JsonObject());
    }

    /** ?count=&query=: names containing the query, count to a page. */
    private MockResponse places(Call call, List<JsonObject> all) {
        String query = call.query("query");
        List<JsonObject> found = all.stream().filter(o -> query == null || o.get("name").getAsString()
                .toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))).toList();
        int count;
        try {
            count = Math.max(1, Integer.parseInt(call.query("count")));
        } catch (NumberFormatException e) {
            count = 100;
        }
        return page(found, call, count, "nextUrl");
    }

    private Catalogue.Course course(String id) {
        Catalogue.Course course = catalogue.course(id);
        if (course == null) {
            throw Reply.notFound("The course");
        }
        return course;
    }

    /** A session of the course, or any course when the course id is "none". */
    private Catalogue.Session session(String courseId, String sessionId) {
        Catalogue.Session session = catalogue.session(sessionId);
        if (session == null || !courseId.equals("none") && !session.course.shortId.equals(courseId)) {
            throw Reply.notFound("The session");
        }
        return session;
    }

    private void checkAccess(Accounts.User user, Catalogue.Session session) {
        if (!session.free && !payments.ownsCourse(user, session.course.shortId)) {
            throw Reply.fail(402, "Buy this course to watch its sessions.", "PaymentRequired");
        }
    }
}
