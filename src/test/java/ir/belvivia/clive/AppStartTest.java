package ir.belvivia.clive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.belvivia.clive.start.AppHost;
import ir.belvivia.clive.ui.MainActivity;
import ir.belvivia.clive.ui.SplashFragment;
import ir.cllive.android.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    @Test
    public void launcherIntentOpensMainActivityOnTheSplash() throws Exception {
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof MainActivity);
        NavController navController = AppHost.navController(activity);
        assertEquals(R.id.splashFragment, navController.getCurrentDestination().getId());
        Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SplashFragment);
        assertTrue(shown.getView().findViewById(R.id.image).isShown());
    }
}
