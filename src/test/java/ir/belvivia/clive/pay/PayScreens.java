package ir.belvivia.clive.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ir.belvivia.clive.Screens;
import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.viewmodel.CheckoutViewModel;
import ir.cllive.android.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the basket and payment tests do on screen and at the stand-in backend. */
final class PayScreens extends Screens {
    static final String MSISDN = "09121234567";
    static String token;

    private PayScreens() {
    }

    /** A registered user signed in on this device; the stand-ins must be running. */
    static void signIn() throws IOException {
        // The token is kept statically for api() calls. signIn() must run before any of them, in
        // each test.
        token = AppHost.signIn(MSISDN, true);
    }

    /** The app from its launcher, once it reached the live tab. */
    static Activity launchToLiveTab() throws Exception {
        Activity activity = AppHost.launch();
        awaitDestination(activity, R.id.action_live);
        return activity;
    }

    static View screen(Activity activity) {
        // requireView throws if the shown fragment has no view yet.
        return shown(activity).requireView();
    }

    static void click(View view) {
        view.performClick();
        // Gives work posted by the click a chance to run before the caller checks the result.
        AppHost.idleFor(300);
    }

    /** The list row (a child of a RecyclerView) that shows text. */
    static View row(View root, String text) {
        View view = textView(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // Climbs from the text's view up to the list's direct child. If the text is outside any
        // RecyclerView, the climb ends in an exception, not the AssertionError above.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The basket item of the toolbar's menu (its action view, with the badge). */
    static View basketMenu(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.action_basket).getActionView();
    }

    /** The badge's count, or null when the badge is hidden. */
    static String badge(Activity activity) {
        TextView badge = basketMenu(activity).findViewById(R.id.menu_badge_count);
        // The badge is hidden, not set to "0", when the basket is empty. That is why null stands
        // for no badge.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /**
     * A browser on this device, as a device would have one: something answers the payment page's
     * ACTION_VIEW intent.
     */
    static void installBrowser() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        // The activity must be known to the package manager before an intent filter can be added
        // for it.
        packageManager.addActivityIfNotPresent(browser);
        // DEFAULT and BROWSABLE categories with http and https schemes let a plain ACTION_VIEW of
        // a web address resolve.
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
        // getNextStartedActivity hands out each started intent once, so a second call does not
        // return the same page.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) ? intent.getDataString() : null;
    }

    // ---- the stand-in backend, as the signed-in user

    static JsonObject api(String method, String path, String json) throws IOException {
        return AppHost.api(method, path, json, token);
    }

    static void putInBasket(String id, String type) throws IOException {
        // The JSON is built by concatenation, so id and type must not contain quotes or
        // backslashes.
        api("POST", "basket/items", "{\"id\":\"" + id + "\",\"type\":\"" + type + "\"}");
    }

    /** Checks the basket out; returns the payment id. */
    static String checkout() throws IOException {
        // Pay item ids used by the tests are this short id followed by "-1", "-2" and so on.
        return api("POST", "basket/checkout", null).getAsJsonObject("data").getAsJsonObject("payment")
                .get("shortId").getAsString();
    }

    /**
     * Opens the payment page of the pay item, as the app's pay button does, and returns the page's
     * link back to the app.
     */
    static String requestPaymentPage(String paymentId, String payItemId) throws IOException {
        // The app's own RETURN_URL is sent, so the page links back to an address the app's
        // manifest claims.
        String page = api("POST", "payments/" + paymentId + "/pay-items/" + payItemId + "/url",
                "{\"returnUrl\":\"" + CheckoutViewModel.Companion.getRETURN_URL() + "\"}")
                .getAsJsonObject("data").get("redirectUrl").getAsString();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute()) {
            Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(response.body().string());
            // The first href in the page is the return link. HTML escapes "&" as "&amp;" in
            // attributes. Returns null when the page has no link.
            return link.find() ? link.group(1).replace("&amp;", "&") : null;
        }
    }

    static int count(List<String> log, String request) {
        int n = 0;
        for (String line : log) {
            // Counts exact matches only, so a request with a different id or suffix is not
            // counted.
            if (line.equals(request)) {
                n++;
            }
        }
        return n;
    }
}
