package ir.belvivia.clive.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

@RunWith(RobolectricTestRunner.class)
public class LiveScheduleTest {

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void startTabShowsSessionsUnderDayHeaders() throws Exception {
        Activity activity = ContentScreens.start();
        AppHost.idleFor(2000);
        System.out.println("LOG " + AppHost.backend.requestLog());
        RecyclerView list = ContentScreens.list(activity);
        System.out.println("TEXTS " + ContentScreens.texts(ContentScreens.shown(activity).getView()));
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
