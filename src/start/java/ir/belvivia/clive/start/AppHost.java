package ir.belvivia.clive.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import app.clive.ui.SessionStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import ir.belvivia.clive.utils.GsonUtils;
import ir.belvivia.clive.data.UserModel;
import ir.cllive.android.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.backend.BackendServer;
import standin.hub.HubServer;

/**
 * Runs the app under Robolectric, its host here, against the stand-in servers on this machine:
 * the start command and the tests use it.
 */
public final class AppHost {
    /**
     * 0 means no port has been chosen yet in this JVM.
     */
    private static int apiPort;
    private static int hubPort;
    public static BackendServer backend;
    public static HubServer hub;

    private AppHost() {
    }

    /**
     * Fresh stand-ins, on the ports the app's settings point at (chosen once per JVM: the app reads
     * its settings once). Call before the app starts.
     */
    public static void startStandIns() throws IOException {
        // Ports and URL properties are set only on the first call. Later calls reuse them, so
        // servers started again match the settings the app has already read.
        if (apiPort == 0) {
            apiPort = freePort();
            hubPort = freePort();
            System.setProperty("app.api.url", "http://127.0.0.1:" + apiPort + "/");
            String hubUrl = "http://127.0.0.1:" + hubPort;
            System.setProperty("app.hub.general", hubUrl + HubServer.GENERAL);
            System.setProperty("app.hub.file", hubUrl + HubServer.FILE_STREAMING);
            System.setProperty("app.hub.live", hubUrl + HubServer.LIVE_STREAMING);
            System.setProperty("app.hub.tv", hubUrl + HubServer.TV_CHANNEL);
        }
        // Servers from an earlier call are shut down first, so the ports are free to bind again.
        stopStandIns();
        // the app's session caches are static: a new test starts signed out, as a new install does
        SessionStore.tokenCache = null;
        SessionStore.bearerCache = null;
        SessionStore.userCache = null;
        backend = new BackendServer();
        backend.start(apiPort);
        hub = new HubServer();
        hub.start(hubPort);
    }

    public static void stopStandIns() throws IOException {
        if (backend != null) {
            backend.shutdown();
            backend = null;
        }
        if (hub != null) {
            hub.shutdown();
            hub = null;
        }
    }

    /**
     * A user of the stand-in backend signed in on this device before the app starts, as the sign-in
     * screens leave it (token and user stored); {@code registered}: the sign-up form was completed.
     * Returns the token.
     */
    public static String signIn(String msisdn, boolean registered) throws IOException {
        JsonObject device = new JsonObject();
        // The identifier comes from the msisdn, so repeated sign-ins of one number send the same
        // device.
        device.addProperty("uniqueIdentifier", "test-device-" + msisdn);
        JsonObject data = logIn(msisdn, device);
        String token = data.get("token").getAsString();
        JsonObject user = data.getAsJsonObject("user");
        if (registered) {
            JsonObject profile = new JsonObject();
            for (String key : new String[]{"name", "family", "fatherName", "address", "telephone"}) {
                profile.addProperty(key, "Test " + key);
            }
            profile.addProperty("nationalCode", "0012345678");
            profile.addProperty("gender", "male");
            profile.addProperty("grade", "twelfth");
            profile.addProperty("field", "mathematics");
            profile.addProperty("kunkorContestant", true);
            profile.addProperty("provinceId", "1");
            profile.addProperty("cityId", "101");
            // The PUT answer replaces the login user, so the stored user carries the completed
            // form.
            user = api("PUT", "students/_self", profile.toString(), token).getAsJsonObject("data");
        }
        // Stored with the "bearer " prefix, the same form BaseListViewModel stores a refreshed
        // token in.
        SessionStore.INSTANCE.putString("something_spuk_to", "bearer " + token);
        SessionStore.INSTANCE.putString("something_spuk_us",
                GsonUtils.getGson().toJson(GsonUtils.getGson().fromJson(user, UserModel.Response.class)));
        return token;
    }

    /**
     * The user signs in with the app on another Android phone (of the given model), which the server
     * counts among the user's sessions; nothing is stored on this device.
     */
    public static void signInElsewhere(String msisdn, String model) throws IOException {
        JsonObject device = new JsonObject();
        // The identifier depends only on model, so calls with the same model send the same device.
        device.addProperty("uniqueIdentifier", "other-device-" + model);
        device.addProperty("platform", "android");
        device.addProperty("brand", "Other");
        device.addProperty("model", model);
        logIn(msisdn, device);
    }

    /** The OTP asked for and answered from the given device, as the sign-in screens do; the answer's data. */
    private static JsonObject logIn(String msisdn, JsonObject device) throws IOException {
        JsonObject login = new JsonObject();
        login.addProperty("msisdn", msisdn);
        // The OTP request is sent before lastOtp is read, because the code only exists once it has
        // been asked for.
        login.addProperty("otpReference", api("POST", "authentication/otp", "{\"msisdn\":\"" + msisdn + "\"}", null)
                .getAsJsonObject("data").get("reference").getAsString());
        login.addProperty("otp", backend.lastOtp(msisdn));
        login.add("issuerDevice", device);
        return api("POST", "authentication/access-token", login.toString(), null).getAsJsonObject("data");
    }

    /**
     * A request to the stand-in backend, as the user of {@code token} (null: signed out); {@code json}
     * null sends an empty body, or none with GET. Returns the answer (empty for an empty body).
     */
    public static JsonObject api(String method, String path, String json, String token) throws IOException {
        // OkHttp rejects a GET with a body and a POST or PUT without one. So null json sends no
        // body with GET and an empty JSON body otherwise.
        Request.Builder builder = new Request.Builder().url(backend.baseUrl() + path).method(method,
                json == null && method.equals("GET") ? null
                        : RequestBody.create(json == null ? "" : json, MediaType.get("application/json")));
        if (token != null) {
            // The prefix is added here, so callers pass the bare token that signIn returns.
            builder.header("authorization", "bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            String body = response.body().string();
            // A non-2xx answer throws with the method, path, code and body text.
            if (!response.isSuccessful()) {
                throw new IOException(method + " " + path + ": HTTP " + response.code() + " " + body);
            }
            // An answer that is not a JSON object throws from getAsJsonObject.
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** Starts the activity that the app's launcher intent names, as the launcher would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Unchecked: the caller's A must be the class the launcher intent names.
        Class<A> activityClass = (Class<A>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    public static NavController navController(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * Runs the main looper, moving its clock on (timers such as the splash's) while the network
     * and the hubs answer on their own threads, until {@code condition} holds.
     */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is wall-clock time, not looper time, which moves 50 ms per round.
        long end = System.currentTimeMillis() + timeoutMillis;
        Throwable last = null;
        while (true) {
            // Queued work runs before each check, so the condition sees the latest state.
            ShadowLooper.idleMainLooper();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError | RuntimeException e) {
                last = e; // the screen is still changing (e.g. a list being refilled): look again
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms", last);
            }
            // The sleep gives network and hub threads real time to answer before the looper clock
            // moves 50 ms.
            sleep(10);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the main looper for {@code millis} of its clock, letting the network answer meanwhile. */
    public static void idleFor(long millis) {
        // Rounds of 50 ms of looper clock: 1000 gives 20 rounds; 120 gives 3 (150 ms); 0 gives
        // none.
        for (long done = 0; done < millis; done += 50) {
            ShadowLooper.idleMainLooper();
            sleep(10);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The activity's window drawn into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        // Bitmap.createBitmap throws for a width or height of 0, as before the first layout, so
        // each is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The result of mkdirs is not checked; a directory that cannot be made fails at
        // FileOutputStream.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static int freePort() throws IOException {
        // Port 0 makes the OS pick a free port. The socket is closed on return so the server can
        // bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than lost.
            Thread.currentThread().interrupt();
        }
    }
}
