/*
 * Robolectric tests of the home screen's buttons, its promoted apps row and its launch counting.
 * Each test starts a fresh HomeActivity, clicks a view and reads back what the screen asked
 * Android to start. The counting test compares the services' per-package count before and after
 * launches. It relies on the loads and the ping both queuing on AsyncTask's serial executor.
 */
package baps.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import webservices.WebServices;

/** The home screen's actions, each through the interstitial's onInterstitialDismissed. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void startServices() throws Exception {
        AppHost.startServices();
    }

    /**
     * Clicks a view and returns the data URI of the intent it started; it throws a
     * NullPointerException when nothing was started.
     */
    private static String tapAndGetData(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return AppHost.nextStarted().getDataString();
    }

    @Test
    public void homeScreenOpensWithItsButtons() {
        HomeActivity home = AppHost.launchHome();
        assertEquals("Categories", ((Button) home.findViewById(R.id.btn1)).getText().toString());
        assertEquals("Exit", ((Button) home.findViewById(R.id.btn4)).getText().toString());
        // The reward image is animated from launch; only the presence of an animation is checked.
        assertNotNull(home.findViewById(R.id.iv_reward).getAnimation());
    }

    @Test
    public void promotedAppsRowListsOtherAppsAndOpensTheirStorePage() throws Exception {
        HomeActivity home = AppHost.launchHome();
        // The screen's first list is the promoted apps row, and three apps are expected in it.
        assertTrue(AppHost.waitFor(() -> AppHost.rows(home) == 3));
        RecyclerView list = AppHost.firstList(home.findViewById(R.id.rl_local_ads));
        assertEquals("Satsang Radio",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_app_name)).getText().toString());
        list.getChildAt(1).performClick();
        // Row 1's tap opens the market URI of its package, org.example.radio.
        assertEquals("market://details?id=org.example.radio", AppHost.nextStarted().getDataString());
        // the exit ads, loaded after the row, leave one row
        assertTrue(AppHost.drainTasks());
        // Counted on the container itself, since AppHost.rows only looks at the first list's
        // children.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.rl_local_ads)).getChildCount());
    }

    @Test
    public void returningUserIsCountedFromTheSecondLaunchOn() throws Exception {
        // earlier tests' tasks go first on AsyncTask's serial executor
        assertTrue(AppHost.drainTasks());
        // Baseline read after the drain, so that this test compares only its own launches.
        int before = WebServices.downloads("baps.org");
        HomeActivity first = AppHost.launchHome();
        // the ping would run before the ads load: both go through AsyncTask's serial executor
        assertTrue(AppHost.waitFor(() -> AppHost.rows(first) > 0));
        assertEquals(before, WebServices.downloads("baps.org"));
        AppHost.launchHome();
        // The second launch must raise the count by exactly one; the wait covers the ping running
        // on a background task.
        assertTrue(AppHost.waitFor(() -> WebServices.downloads("baps.org") == before + 1));
    }

    @Test
    public void rateOpensTheStorePageOfTheApp() {
        // btn11 opens this app's own market page, built from the package name baps.org.
        assertEquals("market://details?id=baps.org", tapAndGetData(AppHost.launchHome(), R.id.btn11));
    }

    @Test
    public void shareOpensTheShareSheetWithTheStoreLink() {
        AppHost.launchHome().findViewById(R.id.btn2).performClick();
        Intent chooser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT and carries the web store
        // link as its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=baps.org",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void developerOpensTheDeveloperPageOnlineAndADialogOffline() {
        HomeActivity home = AppHost.launchHome();
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                tapAndGetData(home, R.id.btn3));

        ConnectivityManager connectivity =
                (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the home screen must take its offline branch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.btn3).performClick();
        // Offline, no intent is started; an alert dialog titled "No Internet connection." appears
        // instead.
        assertNull(AppHost.nextStarted());
        assertEquals("No Internet connection.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void rewardImageOpensMoreApps() {
        // The reward image opens AppConstants.More_App as the intent's data URI.
        assertEquals(AppConstants.More_App, tapAndGetData(AppHost.launchHome(), R.id.iv_reward));
    }

    @Test
    public void exitButtonClosesTheHomeScreen() {
        HomeActivity home = AppHost.launchHome();
        home.findViewById(R.id.btn4).performClick();
        // btn4 makes the home screen finish, whereas back, as ExitScreenTest shows, opens
        // Close_API_Activity.
        assertTrue(home.isFinishing());
    }
}
