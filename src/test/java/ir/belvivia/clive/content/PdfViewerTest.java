/*
 * Robolectric test of the PDF note viewer, reached from a free note row of a course. It registers
 * an app that can handle the note's URL, then checks the URL the web view loads and the VIEW
 * intent sent by the "other apps" action.
 */
package ir.belvivia.clive.content;

import static ir.belvivia.clive.content.ContentScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

/** A session note in the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PdfViewerTest {

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void noteLoadsInTheViewerAndOpensInOtherApps() throws Exception {
        Activity activity = start();
        // a PDF reader installed on the device
        ResolveInfo reader = new ResolveInfo();
        reader.activityInfo = new ActivityInfo();
        reader.activityInfo.packageName = "com.example.reader";
        reader.activityInfo.name = "com.example.reader.View";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppHost.backend.baseUrl() + "media/notes/n-algebra-1.pdf")), reader);

        openFromStore(activity, "Algebra and Functions", R.id.courseDetailFragment);
        tapRow(activity, "Linear functions, summary");
        awaitDestination(activity, R.id.pdfViewerFragment);
        String note = AppHost.backend.baseUrl() + "media/notes/n-algebra-1.pdf";
        WebView web = activity.findViewById(R.id.web_view);
        // Loading happens after navigation, so the test waits until the web view records a URL.
        AppHost.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 5_000);
        // The note is not loaded directly: its address is percent-encoded with Uri.encode and
        // passed as the url parameter of an embedded viewer page.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(note), shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.action_view_in_other_apps).performClick();
        // The raw note URL, not the viewer URL, goes out in the VIEW intent.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Uri.parse(note), sent.getData());
    }
}
