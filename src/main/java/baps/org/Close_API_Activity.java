/*
 * Exit confirmation screen that lists the exit ads read from HomeActivity.AppAdItem. The same list
 * reference backs both the adapter and the tap handler, so a tapped position maps straight to the
 * ad drawn in that row. That ad's package is then opened in a store app, or in a browser when no
 * store app resolves. The two buttons differ only in whether HomeActivity.EXIT_ACTIVITY is
 * broadcast before this screen finishes.
 */
package baps.org;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import baps.org.HomeActivity.AppAdItem;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Exit screen: shows the exit ads; Exit closes the home screen through its ExitReceiver, Cancel
 * goes back to it.
 */
public class Close_API_Activity extends AppCompatActivity {
    private ArrayList<AppAdItem> exitAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_api);
        // Read once here; the adapter and the tap handler both index this same reference, so a
        // row's position picks the ad it shows.
        exitAds = AppAdItem.getArrAdDataExit();
        RecyclerView exitList = findViewById(R.id.rv_exit_ads);
        exitList.setLayoutManager(new LinearLayoutManager(this));
        exitList.setAdapter(new ExitAdsAdapter());
        // RecyclerItemClickHelper turns a row click into its adapter position, which indexes
        // exitAds directly.
        RecyclerItemClickHelper.addTo(exitList).setOnItemClickListener(
                new RecyclerItemClickHelper.ItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        openPlayStore(exitAds.get(position).getPackage_name());
                    }
                });

        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast is what reaches the home screen; finish alone would close only
                // this screen, exactly as Cancel does.
                sendBroadcast(new Intent(HomeActivity.EXIT_ACTIVITY));
                finish();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void openPlayStore(String packagename) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
        }
    }

    /**
     * Adapter over exitAds that inflates api_itemlist rows into AppViewHolder; its item count
     * follows exitAds.size().
     */
    private class ExitAdsAdapter extends RecyclerView.Adapter<AppViewHolder> {

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.api_itemlist, parent, false));
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            AppAdItem ad = exitAds.get(position);
            // Picasso fetches the icon asynchronously into the row's ImageView, while the name
            // text is set at once.
            Picasso.with(Close_API_Activity.this).load(ad.getApp_icon()).into(holder.Apple_Appicon);
            holder.Apple_Appname.setText(ad.getApp_name());
        }

        @Override
        public int getItemCount() {
            return exitAds.size();
        }
    }
}
