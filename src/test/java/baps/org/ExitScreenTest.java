/*
 * Each test starts the home screen and waits until its exit ads have loaded. It then presses back
 * and opens the Close_API_Activity that the press asks for, so both screens are alive together.
 * The tests then check the two ways out of the exit screen and whether the home screen follows.
 */
package baps.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back on the home screen opens the exit screen with the exit ads. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    private HomeActivity home;
    private Activity exitScreen;

    @BeforeClass
    public static void startServices() throws Exception {
        AppHost.startServices();
    }

    @Before
    public void openExitScreen() throws Exception {
        home = AppHost.launchHome();
        // Back is pressed only once the home screen's exitAds field is the very list that
        // AppAdItem.getArrAdDataExit returns, which Close_API_Activity reads in its onCreate.
        assertTrue(AppHost.waitFor(() -> HomeActivity.AppAdItem.getArrAdDataExit() == home.exitAds));
        home.onBackPressed();
        Intent intent = AppHost.nextStarted();
        assertEquals(Close_API_Activity.class.getName(), intent.getComponent().getClassName());
        exitScreen = AppHost.open(intent);
    }

    @Test
    public void exitAdsOpenTheirStorePageAndExitClosesTheHomeScreen() throws Exception {
        assertEquals(3, AppHost.rows(exitScreen));
        // Row 2 is the third exit ad; its tap must open the market URI of its package.
        AppHost.row(exitScreen, 2).performClick();
        assertEquals("market://details?id=org.example.katha", AppHost.nextStarted().getDataString());

        exitScreen.findViewById(R.id.btn_exit).performClick();
        assertTrue(exitScreen.isFinishing());
        // The home screen finishes only once the broadcast is delivered on the main looper, so
        // this waits rather than checking at once.
        assertTrue(AppHost.waitFor(home::isFinishing));
    }

    @Test
    public void cancelLeavesTheHomeScreenOpen() throws Exception {
        exitScreen.findViewById(R.id.btn_cancel).performClick();
        assertTrue(exitScreen.isFinishing());
        // Runs pending main-looper work, so any broadcast would have been delivered before the
        // home screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
    }
}
