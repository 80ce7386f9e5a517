package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the v7 support library's AppCompatActivity, which no registry here serves:
 * a plain framework Activity.
 */
public class AppCompatActivity extends Activity {
}
