/*
 * Keeps a stack of open screens, top last, and replays the requested taps against the top one.
 * After each tap it waits a fixed time while idling the looper. It then reports every intent the
 * app started: intents naming a baps.org component are opened and pushed as new screens, and other
 * intents are printed. Dialogs and toasts are printed only when newer than those seen before the
 * tap, and finished screens are dropped. The run ends once no screen is left.
 */
package baps.org;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its Android host here: mvn -q test -Dtest=StartApp
 * [-Dtaps=btn1,0,0]. It prints each screen's texts, then taps in order (a view id name, a row
 * number of the screen's first list, or back) and prints what the app did after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Screens in the order opened; the last one receives the taps. Finished screens are removed
     * wherever they sit, not only at the top.
     */
    private final List<Activity> screens = new ArrayList<>();

    @Test
    public void start() throws Exception {
        AppHost.startServices();
        screens.add(AppHost.launchHome());
        settle();
        print(top());
        String taps = System.getProperty("taps", "");
        // An empty or absent taps property gives no steps, because splitting an empty string would
        // yield one empty step.
        for (String step : taps.isEmpty() ? new String[0] : taps.split(",")) {
            System.out.println("\n> " + step);
            // Taken before the tap so report can tell a new dialog or toast from one left over by
            // an earlier step.
            Dialog dialog = ShadowAlertDialog.getLatestDialog();
            Toast toast = ShadowToast.getLatestToast();
            // An unknown step prints a message and skips both the wait and the report.
            if (!tap(top(), step.trim())) {
                System.out.println("no such view here: " + step);
                continue;
            }
            settle();
            report(dialog, toast);
            // The list empties once the home screen and every screen above it have finished, for
            // example after Exit.
            if (screens.isEmpty()) {
                System.out.println("the app has closed");
                return;
            }
        }
    }

    private Activity top() {
        return screens.get(screens.size() - 1);
    }

    /**
     * Returns whether a click happened. "back" calls onBackPressed, digits pick a row of the first
     * list, and anything else is looked up as an id resource name such as btn1. An unknown name
     * resolves to 0 and gives false.
     */
    private boolean tap(Activity screen, String step) {
        if (step.equals("back")) {
            screen.onBackPressed();
            return true;
        }
        if (step.matches("\\d+")) {
            View row = AppHost.row(screen, Integer.parseInt(step));
            // For step 5 on a three-row list AppHost.row returns null; performClick is true only
            // when a click listener ran, so a row without one also counts as no such view.
            return row != null && row.performClick();
        }
        int id = screen.getResources().getIdentifier(step, "id", screen.getPackageName());
        View view = id == 0 ? null : screen.findViewById(id);
        return view != null && view.performClick();
    }

    private void report(Dialog dialog, Toast toast) throws Exception {
        // Drains every intent started during the step, including intents from screens opened
        // inside this loop, whose onCreate may start more.
        for (Intent intent; (intent = AppHost.nextStarted()) != null; ) {
            // Only explicit intents for this package become screens; an implicit intent has no
            // component and is printed instead.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals("baps.org")) {
                screens.add(AppHost.open(intent));
                settle();
                print(top());
            } else {
                // For a share chooser, the data and text come from the wrapped intent, while the
                // printed action stays the chooser's.
                Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction())
                        ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
                System.out.println("outside intent: " + intent.getAction() + " " + shown.getData()
                        + (shown.hasExtra(Intent.EXTRA_TEXT) ? " text: " + shown.getStringExtra(Intent.EXTRA_TEXT) : ""));
            }
        }
        ShadowAlertDialog latest = ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Compares identity with the dialog seen before the step; the printed title and message
        // come from the latest alert dialog.
        if (ShadowAlertDialog.getLatestDialog() != dialog && latest != null) {
            System.out.println("dialog: " + latest.getTitle() + " / " + latest.getMessage());
        }
        // A toast is printed only when it is a different object from the one taken before the
        // step.
        if (ShadowToast.getLatestToast() != toast) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Walks from the top down, so removing by index does not shift the entries still to be
        // checked.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).isFinishing()) {
                System.out.println(screens.remove(i).getClass().getSimpleName() + " closed");
            }
        }
    }

    /**
     * Waits a fixed 1.5 seconds while repeatedly idling the main looper; the condition looks only
     * at the clock, so it never ends early and stays under waitFor's five-second cap.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        AppHost.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        print(screen.findViewById(android.R.id.content), screen);
    }

    /**
     * Prints a view tree depth first and skips any view that is not VISIBLE, together with its
     * children. A RecyclerView prints one line per laid-out row, with the row's texts joined by "
     * | ".
     */
    private static void print(View view, Activity screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only clickable views with an id get a name, printed as, for example, "[btn1]
        // Categories", which is the name a step can tap.
        String name = view.getId() > 0 && view.isClickable()
                ? "[" + screen.getResources().getResourceEntryName(view.getId()) + "] " : "";
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(list.getChildAt(i), texts);
                System.out.println("  row " + i + ": " + String.join(" | ", texts));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(name + ((TextView) view).getText());
        } else if (view instanceof ImageView && !name.isEmpty()) {
            // An ImageView is printed only when it has such a name, so decorative images stay
            // silent.
            System.out.println(name + "(image)");
        } else if (view instanceof WebView) {
            System.out.println("web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            // Any other container is descended into; a leaf view that matched no case prints
            // nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }

    /**
     * Gathers a row's non-empty texts depth first in child order; visibility is not checked here,
     * so the texts of hidden views inside a row are included.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
