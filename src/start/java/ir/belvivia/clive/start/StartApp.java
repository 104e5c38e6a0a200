package ir.belvivia.clive.start;

import android.app.Activity;

import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see the README): launches the app from its launcher intent under Robolectric
 * with the stand-ins running, prints each destination the navigation controller reaches and
 * saves a screenshot of the window under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before launch, because the app reads the server URLs when it starts.
        AppHost.startStandIns();
        try {
            Activity activity = AppHost.launch();
            NavController navController = AppHost.navController(activity);
            // The listener is also called at once for the current destination, so the splash is
            // printed too.
            navController.addOnDestinationChangedListener((controller, destination, arguments) ->
                    System.out.println("[start] destination: " + activity.getResources()
                            .getResourceEntryName(destination.getId()) + " (" + destination.getLabel() + ")"));
            // Taken before idling, so the wait ends on the first move away from this screen.
            int splash = navController.getCurrentDestination().getId();
            AppHost.idleUntil(() -> navController.getCurrentDestination().getId() != splash, 30_000);
            // One second of looper time so the new screen settles before it is drawn.
            AppHost.idleFor(1_000);
            File shot = new File("target/start/" + activity.getResources()
                    .getResourceEntryName(navController.getCurrentDestination().getId()) + ".png");
            AppHost.screenshot(activity, shot);
            System.out.println("[start] screenshot: " + shot.getAbsolutePath());
        } finally {
            // In finally, so the servers stop even when launch or the wait fails.
            AppHost.stopStandIns();
        }
    }
}
