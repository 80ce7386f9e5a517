/*
 * Robolectric tests that drive the category, video list and player screens against the web
 * services that AppHost starts once per class. A click only records an intent. AppHost.nextStarted
 * reads that intent back, and AppHost.open builds the screen it names, so each hop is checked
 * before the next screen starts. List contents arrive asynchronously, so every row check first
 * waits through AppHost.waitFor until the main looper has delivered the response.
 */
package baps.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Categories, the videos of a category, and the player, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @BeforeClass
    public static void startServices() throws Exception {
        AppHost.startServices();
    }

    /**
     * Text of one TextView inside row n of the screen's first list; it throws when that row is not
     * laid out, since AppHost.row then returns null.
     */
    private static String rowText(Activity screen, int row, int id) {
        return ((TextView) AppHost.row(screen, row).findViewById(id)).getText().toString();
    }

    /**
     * Opens the video list directly with a keyword extra, skipping the category screen.
     */
    private static Activity videosOf(String keyword) throws Exception {
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("category", keyword));
    }

    @Test
    public void categoriesListTheActiveCategoriesOfThisApp() throws Exception {
        // btn1 is the home screen's Categories button; the click records an intent but starts no
        // screen by itself.
        AppHost.launchHome().findViewById(R.id.btn1).performClick();
        Intent intent = AppHost.nextStarted();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        Activity categories = AppHost.open(intent);
        // the whole answer is shown at once
        assertTrue(AppHost.waitFor(() -> AppHost.rows(categories) > 0));
        // Exactly three rows, in the order served: Kirtan first and Aarti third.
        assertEquals(3, AppHost.rows(categories));
        assertEquals("Kirtan", rowText(categories, 0, R.id.cat_name));
        assertEquals("Aarti", rowText(categories, 2, R.id.cat_name));

        // Tapping row 1 must start MainActivity with that category's keyword, here katha.
        AppHost.row(categories, 1).performClick();
        Intent videos = AppHost.nextStarted();
        assertEquals(MainActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("katha", videos.getStringExtra("category"));
    }

    @Test
    public void videosListTheMatchesOfTheKeywordOrTheServiceMessage() throws Exception {
        Activity videos = videosOf("kirtan");
        // The kirtan search yields two videos, and row 1 is the second one.
        assertTrue(AppHost.waitFor(() -> AppHost.rows(videos) == 2));
        assertEquals("Evening kirtan sabha", rowText(videos, 1, R.id.title));

        Activity none = videosOf("aarti");
        // An empty result shows no rows, only the service's message in a toast.
        assertTrue(AppHost.waitFor(() -> "No videos found".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, AppHost.rows(none));
    }

    @Test
    public void tappingAVideoPlaysItsEmbedPage() throws Exception {
        Activity videos = videosOf("kirtan");
        assertTrue(AppHost.waitFor(() -> AppHost.rows(videos) == 2));
        // The thumbnail starts the player as well as the whole row; row 1's thumbnail passes the
        // second video's id.
        AppHost.row(videos, 1).findViewById(R.id.thumbnail).performClick();
        assertEquals("kirtan00002", AppHost.nextStarted().getStringExtra("VedeoId"));

        AppHost.row(videos, 0).performClick();
        Intent intent = AppHost.nextStarted();
        assertEquals("Morning Kirtan", intent.getStringExtra("Name"));
        // Opens the player from the recorded intent, so the check covers what VideoActivity does
        // with the extras the list passed.
        Activity player = AppHost.open(intent);
        assertEquals("Morning Kirtan", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        WebView web = player.findViewById(R.id.webview);
        assertEquals("https://www.youtube.com/embed/kirtan00001", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
