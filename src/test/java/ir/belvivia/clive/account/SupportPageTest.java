/*
 * Opens the support page from the profile menu and checks that its web view loads the configured
 * support URL. It also checks that a load failure shows an error message. The failure is injected
 * by calling the page's WebViewClient.onReceivedError directly, with a hand-built request and
 * error object.
 */
package ir.belvivia.clive.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import dev.elsazo.android.widget.MessageView;
import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** The support page of the profile menu. */
@RunWith(RobolectricTestRunner.class)
public class SupportPageTest {

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void supportPageLoadsTheConfiguredUrlAndShowsItsLoadError() throws Exception {
        Activity activity = AccountScreens.start();
        AccountScreens.openProfile(activity);
        AccountScreens.tap(activity, R.id.button_support);
        AccountScreens.awaitDestination(activity, R.id.supportFragment);

        WebView webView = AccountScreens.shown(activity).getView().findViewById(R.id.web_view);
        ShadowWebView web = org.robolectric.Shadows.shadowOf(webView);
        // the configuration's supportUrl (the stand-in's page; the app keeps the first configuration it reads)
        assertEquals(AppHost.backend.baseUrl() + "support", web.getLastLoadedUrl());
        MessageView message = AccountScreens.find(AccountScreens.shown(activity).getView(), MessageView.class);
        // The message view stays hidden until the page reports a failure.
        assertFalse(message.isShown());

        // the web engine (absent under Robolectric) reports that the page failed
        web.getWebViewClient().onReceivedError(webView, request(webView.getUrl()), new WebResourceError() {
            @Override
            public int getErrorCode() {
                // The code and description are passed through as given; the test checks only the
                // message the app then shows.
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // Gives the app's error handling 200 ms of looper time to show the message view.
        AppHost.idleFor(200);
        assertTrue(message.isShown());
        // The message must include the app's string for a web page that failed to load.
        assertTrue(AccountScreens.texts(message).contains(activity.getString(R.string.message_error_loading_web_page)));
    }

    /**
     * A minimal WebResourceRequest for the given URL: a main-frame GET with no redirect, no
     * gesture and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
