package ir.belvivia.clive.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.viewmodel.CheckoutViewModel;
import ir.cllive.android.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the basket and payment tests do on screen and at the stand-in backend. */
final class PayScreens {
    static final String MSISDN = "09121234567";
    static String token;

    private PayScreens() {
    }

    /** A registered user signed in on this device; the stand-ins must be running. */
    static void signIn() throws IOException {
        token = AppHost.signIn(MSISDN, true);
    }

    /** The app from its launcher, once it reached the live tab. */
    static Activity launchToLiveTab() throws Exception {
        Activity activity = AppHost.launch();
        waitForDestination(activity, R.id.action_live);
        return activity;
    }

    static int destination(Activity activity) {
        return AppHost.navController(activity).getCurrentDestination().getId();
    }

    static void waitForDestination(Activity activity, int id) {
        try {
            AppHost.idleUntil(() -> destination(activity) == id, 15000);
        } catch (AssertionError e) {
            throw new AssertionError("not at " + activity.getResources().getResourceEntryName(id) + " but at "
                    + activity.getResources().getResourceEntryName(destination(activity)), e);
        }
        AppHost.idleFor(300);
    }

    /** The fragment the nav host shows. */
    static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static View screen(Activity activity) {
        return shown(activity).requireView();
    }

    static void click(View view) {
        view.performClick();
        AppHost.idleFor(300);
    }

    /** The texts of the shown text views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    /** The shown text view under root whose text is text, or null. */
    static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a child of a RecyclerView) that shows text. */
    static View row(View root, String text) {
        View view = textView(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the text as a user would: the nearest view around it that reacts to a tap. */
    static void tapText(View root, String text) {
        View view = textView(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The basket item of the toolbar's menu (its action view, with the badge). */
    static View basketMenu(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.action_basket).getActionView();
    }

    /** The badge's count, or null when the badge is hidden. */
    static String badge(Activity activity) {
        TextView badge = basketMenu(activity).findViewById(R.id.menu_badge_count);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** The dialog on screen now, or null. */
    static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    static List<String> dialogTexts() {
        MaterialDialog dialog = dialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shown");
        }
        return texts(dialog.getView());
    }

    static void press(WhichButton which) {
        MaterialDialog dialog = dialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shown");
        }
        click(DialogActionExtKt.getActionButton(dialog, which));
    }

    static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * A browser on this device, as a device would have one: something answers the payment page's
     * ACTION_VIEW intent.
     */
    static void installBrowser() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        try {
            packageManager.addIntentFilterForActivity(browser, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The address of the page the app last opened in the browser, or null. */
    static String openedPage(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) ? intent.getDataString() : null;
    }

    // ---- the stand-in backend, as the signed-in user

    static JsonObject api(String method, String path, String json) throws IOException {
        Request.Builder builder = new Request.Builder().url(AppHost.backend.baseUrl() + path)
                .header("authorization", "bearer " + token);
        builder.method(method, json == null && method.equals("GET") ? null
                : RequestBody.create(json == null ? "" : json, MediaType.get("application/json")));
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(method + " " + path + ": HTTP " + response.code() + " " + body);
            }
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    static void putInBasket(String id, String type) throws IOException {
        api("POST", "basket/items", "{\"id\":\"" + id + "\",\"type\":\"" + type + "\"}");
    }

    /** Checks the basket out; returns the payment id. */
    static String checkout() throws IOException {
        return api("POST", "basket/checkout", null).getAsJsonObject("data").getAsJsonObject("payment")
                .get("shortId").getAsString();
    }

    /**
     * Opens the payment page of the pay item, as the app's pay button does, and returns the page's
     * link back to the app.
     */
    static String requestPaymentPage(String paymentId, String payItemId) throws IOException {
        String page = api("POST", "payments/" + paymentId + "/pay-items/" + payItemId + "/url",
                "{\"returnUrl\":\"" + CheckoutViewModel.Companion.getRETURN_URL() + "\"}")
                .getAsJsonObject("data").get("redirectUrl").getAsString();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute()) {
            java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]*)\"").matcher(response.body().string());
            return link.find() ? link.group(1).replace("&amp;", "&") : null;
        }
    }

    static int count(List<String> log, String request) {
        int n = 0;
        for (String line : log) {
            if (line.equals(request)) {
                n++;
            }
        }
        return n;
    }
}
