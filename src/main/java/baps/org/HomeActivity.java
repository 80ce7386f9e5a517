/*
 * Home screen activity that wires its menu buttons to actions (categories, rate, share, developer
 * page, reward link) and puts an interstitial ad in front of each action when one is loaded. A
 * click stores an action code in pendingAction. If the interstitial is ready, it is shown and the
 * dismissal callback runs the stored action; otherwise the action runs at once. On creation,
 * initialize decodes a base URL and starts background tasks that POST the package name to server
 * scripts; the local-ads fetch chains into the exit-ads fetch, and each is followed by
 * showLocalAds on the main thread. A broadcast receiver, registered in initialize and unregistered
 * in onDestroy, finishes the activity when the exit action arrives.
 */
package baps.org;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen with the menu buttons, banner and local ads.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Base64-encoded base URL. initialize decodes it into baseUrl, and the fetch methods append
     * script names to it.
     */
    public static final String APPLE_API_SERVICES = "aHR0cDovL2F1bWRpYXRlY2guY29tL2FwcGxlX2luY19zZXJ2aWNlLw==";
    /**
     * Broadcast action that ExitReceiver listens for; any intent sent with this action closes this
     * screen.
     */
    public static final String EXIT_ACTIVITY = "EXIT";
    /**
     * SharedPreferences key marking that the app has run before; isFirstRun sets it on its first
     * call.
     */
    private static String INSTALL_FLAG_KEY = "APPLICATION_INSTALL";
    Animation blinkAnimation;
    private Context context;
    Button categoryButton, shareButton, rateButton, developerButton, exitButton, liveButton;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    RecyclerView servicesList;
    String baseUrl;
    boolean adsLoaded = false;
    /**
     * Filled on a background thread by fetchLocalAds, then read on the main thread by the adapter
     * and the click listener. AppAdItem.setArrAdDataStart holds this same list object.
     */
    ArrayList<AppAdItem> localAds = new ArrayList<>();
    ArrayList<AppAdItem> exitAds = new ArrayList<>();
    /**
     * Last "success" value parsed from the server. fetchLocalAds and fetchExitAds both write it,
     * so the later exit fetch overwrites it. showLocalAds treats 1 as the condition for showing
     * the strip.
     */
    int adsSuccess = 0;
    ImageView rewardImage;
    /**
     * Raw body from the downloads endpoint. It stays empty on the first run, when no request is
     * made, and when the request fails.
     */
    String downloadsResponse = "";
    private ExitReceiver exitReceiver;
    /**
     * Action code set by the last click and read in onInterstitialDismissed: 1 categories, 2
     * reward link, 3 rate, 4 share, 5 developer page. Nothing resets it, so a dismissal runs the
     * most recently chosen action.
     */
    int pendingAction;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize and the findViewById calls below. initialize
        // also assigns context, which isFirstRun and openPlayStore rely on.
        setContentView(R.layout.activity_home);

        // first initial values
        this.initialize();
        rewardImage=findViewById(R.id.iv_reward);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        rewardImage.startAnimation(blinkAnimation);
        rewardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad loaded, code 2 makes the dismissal callback open
                // AppConstants.More_App after the ad closes. Without one, the link opens
                // immediately.
                pendingAction=2;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else{
                    Intent browse = new Intent(Intent.ACTION_VIEW);
                    browse.setData(Uri.parse(AppConstants.More_App));
                    startActivity(browse);
                }
            }
        });
        // Created inside onCreate, so it exists before any click handler can run. The handlers
        // still check for null and for a loaded ad before calling show.
        interstitialAd=new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // After running its action, each branch reloads the ad so a later click can
                    // show a fresh one. The loadAd after the branches also covers code 5 when the
                    // developer page opens.
                    if (pendingAction ==1) {
                        openCategories();
                        interstitialAd.loadAd();
                    }
                    if (pendingAction ==3){
                        rateApp();
                        interstitialAd.loadAd();
                    }
                    if (pendingAction ==2) {
                        Intent browse = new Intent(Intent.ACTION_VIEW);
                        browse.setData(Uri.parse(AppConstants.More_App));
                        startActivity(browse);
                        interstitialAd.loadAd();
                    }
                    if (pendingAction ==4) {
                        shareApp();
                        interstitialAd.loadAd();
                    }
                    // For code 5, connectivity is checked only after the ad closes; when offline,
                    // the no-connection dialog appears instead.
                    if (pendingAction ==5){
                        if (isConnected(HomeActivity.this)) {
                            openDeveloperPage();
                        } else {
                            buildDialog(HomeActivity.this).show();
                            interstitialAd.loadAd();
                        }
                    }
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError error) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

        // Any exception from attaching the listener or starting the load is caught and ignored
        // here.
        interstitialAd.loadAd();}
        catch (Exception e)
        {}

        RelativeLayout adContainer = findViewById(R.id.adViewContainer);
        // The banner is added to its container before loading, so it has a place to draw once the
        // ad arrives.
        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // adding buttons ids
        categoryButton = findViewById(R.id.btn1);
        rateButton = findViewById(R.id.btn11);
        shareButton = findViewById(R.id.btn2);
        developerButton = findViewById(R.id.btn3);
        exitButton = findViewById(R.id.btn4);

        liveButton = findViewById(R.id.btn_live);
        liveButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        // for category button
        categoryButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same pattern as the other menu buttons: record the code, then show the
                // interstitial if it is ready and let the dismissal run the action, or else run
                // the action now.
                pendingAction=1;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else{
                    openCategories();
                }
            }
        });
        // for rate the app
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction=3;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else{
                    rateApp();
                }

            }
        });
        // for share the app
        shareButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                pendingAction=4;

                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    shareApp();
                }
            }
        });

        developerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                pendingAction = 5;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    // Without a loaded ad, connectivity is checked before opening the store page;
                    // when offline, the dialog from buildDialog is shown.
                    if (isConnected(HomeActivity.this)) {
                        openDeveloperPage();
                    } else {
                        buildDialog(HomeActivity.this).show();
                    }
                }
            }
        });

        exitButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Exit finishes only this activity. The back key behaves differently: it starts
                // Close_API_Activity instead.
                finish();
            }

        });
    }

    private void openPlayStore(String appname, String packagename) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + packagename)));
        }
    }

    /**
     * The order matters. context is set first because isFirstRun reads it, and baseUrl is decoded
     * before any task starts because every fetch method builds its URL from it.
     */
    private void initialize() {
        context = this;
        OneSignal.startInit(this).init();
        OneSignal.setEmail(Settings.Secure.getString( this.getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID) +"@gmail.com");
        byte[] valueDecoded = Base64.decode(APPLE_API_SERVICES,
                Base64.DEFAULT);
        baseUrl = new String(valueDecoded);
        // The downloads request is skipped on the very first launch, because isFirstRun returns
        // true then and records the flag; every later launch sends it.
        if (!isFirstRun()) {
            new DownloadsUserTask().execute();
        }
        // Only the local-ads task starts here. Its onPostExecute starts the exit-ads task, so the
        // two fetches run one after the other, never together.
        new LocalAdsTask().execute();
        IntentFilter filter = new IntentFilter(EXIT_ACTIVITY);
        exitReceiver = new ExitReceiver();
        // Registered against this activity; onDestroy unregisters it, so each creation is paired
        // with one removal.
        registerReceiver(exitReceiver, filter);
    }

    /**
     * Reads the flag from a private preferences file named after the package; a missing flag means
     * first run. In that case it writes true with commit, which saves synchronously. The first
     * call ever returns true and every later call returns false, including a second call in the
     * same launch.
     */
    private boolean isFirstRun() {
        SharedPreferences pref = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        boolean isFirstRun = !pref.getBoolean(INSTALL_FLAG_KEY, false);
        if (isFirstRun) {
            pref.edit().putBoolean(INSTALL_FLAG_KEY, true).commit();
        }
        return isFirstRun;
    }

    private void showDefaultAds() {

    }

    /**
     * Shows the strip only when adsSuccess is 1 and at least one ad was parsed. For example,
     * success 1 with three items gives a horizontal list of three; success 0 or an empty list
     * falls to showDefaultAds.
     */
    private void showLocalAds() {

        boolean showAds = adsSuccess == 1 && localAds.size() > 0;
        if (showAds) {
            RelativeLayout localadlay = findViewById(R.id.rl_local_ads);
            View localadlayview = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.api_layout, null);
            // Clearing first means the second call, from ExitAdsTask, rebuilds the strip instead
            // of stacking a second copy.
            localadlay.removeAllViews();
            localadlay.addView(localadlayview);
            servicesList = localadlayview
                    .findViewById(R.id.rv_local_ads_services);
            servicesList.setHasFixedSize(true);
            // Freezing the layout blocks scrolling and relayout of the strip once it is set up.
            servicesList.setLayoutFrozen(true);
            servicesList.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));
            LocalAdsAdapter adapter = new LocalAdsAdapter(context, localAds);
            servicesList.setAdapter(adapter);

            // The click position indexes localAds directly, the same list the adapter binds, so a
            // position always maps to the item shown there.
            RecyclerItemClickHelper.addTo(servicesList)
                    .setOnItemClickListener(
                            new RecyclerItemClickHelper.ItemClickListener() {

                                @Override
                                public void onItemClicked(
                                        RecyclerView recyclerView,
                                        int position, View v) {
                                    openPlayStore(
                                            localAds.get(position)
                                                    .getApp_name(),
                                            localAds.get(position)
                                                    .getPackage_name());
                                }
                            });
        } else {
            showDefaultAds();
        }
    }

    /**
     * Runs on a background thread. It POSTs a packagename form field and expects JSON like
     * {"success":1,"data":[{"app_name","package_name","app_icon"}]}, appending one AppAdItem per
     * entry. An IO or JSON error ends the method quietly, keeping items already appended; a
     * missing "success" key leaves adsSuccess at its previous value.
     */
    private void fetchLocalAds() {

        String urlString = baseUrl + "apple_inc_local_ads_services.php";
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(urlString);
        try {
            // The capacity argument is only an initial size hint; a single pair is added.
            List<NameValuePair> nvPairs = new ArrayList<NameValuePair>(
                    3);
            nvPairs.add(new BasicNameValuePair("packagename", context
                    .getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nvPairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            String responce = EntityUtils.toString(entity);
            Log.i("LocalAds : ", responce + "");
            JSONObject jObj = new JSONObject(responce);
            adsSuccess = jObj.getInt("success");
            if (adsSuccess == 1) {
                JSONArray adArray = jObj.getJSONArray("data");
                for (int i = 0; i < adArray.length(); i++) {
                    JSONObject arrobj = adArray.getJSONObject(i);
                    String appname = arrobj.getString("app_name");
                    String packagename = arrobj.getString("package_name");
                    String appicon = arrobj.getString("app_icon");
                    AppAdItem item = new AppAdItem();
                    item.setApp_name(appname);
                    item.setPackage_name(packagename);
                    item.setApp_icon(appicon);
                    localAds.add(item);
                    // Stores a reference to localAds itself, so the static list and this field
                    // stay the same object.
                    AppAdItem.setArrAdDataStart(localAds);
                }

            }
        } catch (ClientProtocolException e) {


        } catch (IOException e2) {
        } catch (JSONException e) {
        }
    }

    /**
     * Uses the same endpoint and response format as fetchLocalAds but fills exitAds and
     * AppAdItem.arrAdDataExit. It also overwrites adsSuccess, which then decides what
     * ExitAdsTask's showLocalAds call does.
     */
    private void fetchExitAds() {

        String urlString = baseUrl + "apple_inc_local_ads_services.php";
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(urlString);
        try {
            List<NameValuePair> nvPairs = new ArrayList<NameValuePair>(
                    4);
            nvPairs.add(new BasicNameValuePair("packagename", context
                    .getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nvPairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            String responce = EntityUtils.toString(entity);
            Log.i("Response : ", responce + "");

            JSONObject jObj = new JSONObject(responce);
            adsSuccess = jObj.getInt("success");
            if (adsSuccess == 1) {
                JSONArray adArray = jObj.getJSONArray("data");
                for (int i = 0; i < adArray.length(); i++) {
                    JSONObject arrobj = adArray.getJSONObject(i);
                    String appname = arrobj.getString("app_name");
                    String packagename = arrobj.getString("package_name");
                    String appicon = arrobj.getString("app_icon");
                    AppAdItem item = new AppAdItem();
                    item.setApp_name(appname);
                    item.setPackage_name(packagename);
                    item.setApp_icon(appicon);
                    exitAds.add(item);
                    AppAdItem.setArrAdDataExit(exitAds);
                }

            }
        } catch (ClientProtocolException e) {
        } catch (IOException e2) {
        } catch (JSONException e) {
        }
    }



    /**
     * POSTs the package name to the downloads script and stores the body as-is in
     * downloadsResponse; here the body is only logged. Only IO-level exceptions are caught.
     */
    private void fetchDownloads() {
        String urlString = baseUrl + "apple_downloads_user.php";
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(urlString);
        try {

            List<NameValuePair> nvPairs = new ArrayList<NameValuePair>();
            nvPairs.add(new BasicNameValuePair("packagename", context
                    .getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nvPairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            downloadsResponse = EntityUtils.toString(entity);
            Log.i("Response : ", downloadsResponse + "");

        } catch (ClientProtocolException e) {

        } catch (IOException e2) {
        }
    }

    private void openCategories() {

        Intent intent = new Intent(this, CategoryActivity.class);
        startActivity(intent);

    }

    /**
     * Suppresses the lint check on the flag combination passed to addFlags below.
     */
    @SuppressLint("WrongConstant")
    private void rateApp() {

        // NO_HISTORY keeps the store screen out of this app's back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task. If no app handles the market: scheme, the web
        // store URL for the same package is used.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=baps.org"));
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=baps.org")));
        }
    }

    /**
     * Opens a chooser for a plain-text share carrying a subject and the store link; any exception
     * while starting it is swallowed.
     */
    private void shareApp() {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Swaminarayan Kirtan/Satsang");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=baps.org");
            startActivity(Intent.createChooser(i, "Choose One"));
        } catch (Exception e) {
        }
    }

    /**
     * Tries the web developer page first and falls back to a market: publisher search if no
     * activity handles it.
     */
    private void openDeveloperPage() {
        try {
            Intent browse = new Intent(Intent.ACTION_VIEW);
            browse.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
            startActivity(browse);
        } catch (ActivityNotFoundException e) {
            Intent browse = new Intent(Intent.ACTION_VIEW);
            browse.setData(Uri.parse("market://search?q=pub:ExampleDeveloper"));
            startActivity(browse);
        }

    }

    /**
     * Returns the builder without showing it, so callers must call show(); the Ok button only
     * dismisses the dialog.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet connection.");
        builder.setMessage("You have no internet connection");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return builder;

    }

    /**
     * Returns false when there is no active network or it is neither connected nor connecting.
     * Otherwise a connected or connecting mobile network gives true, and failing that the Wi-Fi
     * state decides. With neither network info present the result is false; for example, mobile
     * null and Wi-Fi null give false even though a network is active.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (!activeNetwork.isConnectedOrConnecting()) {
                return false;
            }
            NetworkInfo wifiInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                return true;
            } else if (wifiInfo != null) {
                if (!wifiInfo.isConnectedOrConnecting()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this activity. It starts Close_API_Activity with CLEAR_TOP, which
        // removes activities above it if it is already in the task.
        Intent intent = new Intent(context,
                Close_API_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Binds each AppAdItem to an api_itemlist row, with the icon loaded by Picasso from the
     * app_icon string. It keeps the list it is given, not a copy.
     */
    public class LocalAdsAdapter extends
            RecyclerView.Adapter<AppViewHolder> {

        ArrayList<AppAdItem> ads = new ArrayList<AppAdItem>();
        Context context;

        public LocalAdsAdapter(Context context, ArrayList<AppAdItem> ads) {

            this.ads = ads;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return ads.size();
        }

        @Override
        public void onBindViewHolder(AppViewHolder viewHolder, int position) {

            AppAdItem ai = ads.get(position);
            // Uses the outer activity's context rather than the adapter's own context field.
            Picasso.with(HomeActivity.this.context)
                    .load(ai.getApp_icon()).into(viewHolder.Apple_Appicon);
            viewHolder.Apple_Appname.setText(ai.getApp_name());
            viewHolder.Apple_Appname.setTextSize(12);
            viewHolder.Apple_Appname.setSelected(true);
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.api_itemlist, viewGroup, false);

            return new AppViewHolder(itemView);
        }
    }

    /**
     * Fetches in doInBackground, off the main thread, and updates views in onPostExecute, on the
     * main thread. It then chains ExitAdsTask so the second request starts only after the first
     * finishes.
     */
    private class LocalAdsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchLocalAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showLocalAds();
            new ExitAdsTask().execute();


        }
    }
    /**
     * Calls showLocalAds again after the exit fetch. Because adsSuccess now holds the exit
     * response's value, that value decides whether the strip of localAds is rebuilt or left as it
     * was.
     */
    private class ExitAdsTask extends AsyncTask<Void, Void, Void> {



        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchExitAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showLocalAds();

        }
    }
    /**
     * Runs fetchDownloads off the main thread; nothing further happens when it completes.
     */
    private class DownloadsUserTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            fetchDownloads();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initialize, so the receiver is released along with
        // the activity.
        unregisterReceiver(exitReceiver);
    }

    /**
     * Holder for one ad entry whose three strings default to empty. Its static lists keep, for the
     * whole process, whatever list object was last passed to the matching setter.
     */
    public static class AppAdItem {

        String appName = "";
        String packageName = "";
        String appIcon = "";

        public static ArrayList<AppAdItem> arrAdDataStart = new ArrayList<>();
        public static ArrayList<AppAdItem> arrAdDataInterstitial = new ArrayList<>();
        public static ArrayList<AppAdItem> arrAdDataExit = new ArrayList<>();

        public static ArrayList<AppAdItem> getArrAdDataExit() {
            return arrAdDataExit;
        }

        public static ArrayList<AppAdItem> getArrAdDataInterstitial() {
            return arrAdDataInterstitial;
        }

        public static ArrayList<AppAdItem> getArrAdDataStart() {
            return arrAdDataStart;
        }

        public static void setArrAdDataExit(
                ArrayList<AppAdItem> arrAdData) {
            AppAdItem.arrAdDataExit = arrAdData;
        }

        public static void setArrAdDataInterstitial(
                ArrayList<AppAdItem> arrAdData) {
            AppAdItem.arrAdDataInterstitial = arrAdData;
        }

        public static void setArrAdDataStart(
                ArrayList<AppAdItem> arrAdData) {
            AppAdItem.arrAdDataStart = arrAdData;
        }

        public String getApp_icon() {
            return appIcon;
        }

        public String getApp_name() {
            return appName;
        }

        public String getPackage_name() {
            return packageName;
        }

        public void setApp_icon(String app_icon) {
            this.appIcon = app_icon;
        }

        public void setApp_name(String app_name) {
            this.appName = app_name;
        }

        public void setPackage_name(String package_name) {
            this.packageName = package_name;
        }

    }

    /**
     * Finishes HomeActivity when a broadcast with the EXIT action arrives. The filter set up in
     * initialize admits only that action, so the check below matches it again.
     */
    class ExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Exit_Receiver","Exit_Receiver");
            String action = intent.getAction();
            if (action.equals(EXIT_ACTIVITY)) { //这个得和发送时候的一样
                finish();
            }

        }

    }

}
