// Stand-in for the app's REST backend, which can't be had: response envelopes and error replies.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The envelope the app's Result classes read: {"data":…, "meta":{…}}; errors are non-2xx answers
 * with {"meta":{"displayMessage","reason"}} (ServerResponse.ErrorResponse).
 */
final class Reply {
    /** The app's Gson reads dates as yyyy-MM-dd'T'HH:mm:ss in the default time zone (GsonUtils). */
    static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    static final Gson GSON = new GsonBuilder().setDateFormat(DATE_PATTERN).create();

    private Reply() {
    }

    /** Thrown by a handler to answer with an error envelope. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String reason;
        final JsonObject data;

        Failure(int code, String message, String reason, JsonObject data) {
            super(message);
            this.code = code;
            this.reason = reason;
            this.data = data;
        }
    }

    static Failure fail(int code, String message, String reason) {
        return new Failure(code, message, reason, null);
    }

    static Failure badRequest(String message) {
        return new Failure(400, message, "BadRequest", null);
    }

    static Failure notFound(String what) {
        return new Failure(404, what + " was not found.", "NotFound", null);
    }

    static Failure unauthorized() {
        return new Failure(401, "Your session has ended. Please sign in again.", "Unauthorized", null);
    }

    /** 200 with data and an empty meta. */
    static MockResponse ok(Object data) {
        return envelope(200, data, new JsonObject());
    }

    /** 200 with no data, for the endpoints the app reads as Void or Object. */
    static MockResponse done() {
        return envelope(200, null, new JsonObject());
    }

    /** A list page: meta.nextUrl (or the given key) holds the query string of the next page, if any. */
    static MockResponse page(JsonArray data, String nextKey, String next) {
        JsonObject meta = new JsonObject();
        if (next != null) {
            meta.addProperty(nextKey, next);
        }
        return envelope(200, data, meta);
    }

    static MockResponse envelope(int code, Object data, JsonObject meta) {
        JsonObject body = new JsonObject();
        if (data != null) {
            body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        body.add("meta", meta);
        return json(code, body);
    }

    static MockResponse error(Failure failure) {
        JsonObject meta = new JsonObject();
        meta.addProperty("displayMessage", failure.getMessage());
        meta.addProperty("reason", failure.reason);
        return envelope(failure.code, failure.data, meta);
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    static MockResponse bytes(String contentType, byte[] bytes) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(new Buffer().write(bytes));
    }

    static MockResponse html(String title, String bodyHtml) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + bodyHtml + "</body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }

    /** A JSON object from name/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value != null) {
                o.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
            }
        }
        return o;
    }

    static String date(long millis) {
        return new SimpleDateFormat(DATE_PATTERN).format(new Date(millis));
    }

    static String dateText(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(millis));
    }

    static String money(long amount) {
        return String.format("%,d Toman", amount);
    }
}
