package baps.org;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import webservices.WebServices;

/**
 * The host's part, for the tests and StartApp: the web services' stand-in, screens started as
 * Android starts them, and waiting for their loads.
 */
final class AppHost {

    static void startServices() throws IOException {
        // The port comes from the http.proxyPort system property and is null when that property is
        // unset.
        WebServices.start(Integer.getInteger("http.proxyPort"));
    }

    /** Starts the home screen as the launcher does. */
    static HomeActivity launchHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("baps.org", HomeActivity.class.getName());
        // setup() takes the screen through create, start and resume, as a launch does.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** The next intent that the app asked Android to start, or null. */
    static Intent nextStarted() {
        // Each call removes the intent it returns, so every started intent is seen only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the app's own screen that an intent names, as Android would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        // Only the component's class name is used. An intent without a component throws here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds with a 50 ms sleep make the five seconds. The main looper is idled before
        // each check, so callbacks posted there have run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Waits for the AsyncTasks queued so far, then runs what they posted to the main looper. */
    static boolean drainTasks() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        // The serial executor runs tasks in order, so this latch opens only after every task
        // queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        boolean done = drained.await(5, TimeUnit.SECONDS);
        // Idled afterwards, so what those tasks posted, such as their onPostExecute, has run by
        // the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    /** The first list on a screen, or null. */
    static RecyclerView firstList(View view) {
        // Depth first, in child order.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    static int rows(Activity screen) {
        RecyclerView list = firstList(screen.getWindow().getDecorView());
        // Counts only the rows laid out, not the adapter's item count.
        return list == null ? 0 : list.getChildCount();
    }

    /** Row n of the first list on a screen, or null. */
    static View row(Activity screen, int n) {
        // Null when n is at or past the last laid-out row.
        return n < rows(screen) ? firstList(screen.getWindow().getDecorView()).getChildAt(n) : null;
    }
}
