/*
 * All of the work happens in onCreate. The title view and the WebView are filled straight from the
 * launching intent's extras, with no request of the screen's own.
 */
package baps.org;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows a video's title and plays it from its embed page; extras "Name" and "VedeoId".
 */
public class VideoActivity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ((TextView) findViewById(R.id.video_title)).setText(getIntent().getStringExtra("Name"));
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("VedeoId"));
    }
}
