/*
 * Caches the icon and name views of one inflated api_itemlist row, so an adapter's bind step can
 * fill them without searching the row again; Close_API_Activity's exit list binds through it.
 */
package baps.org;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon and name of one promoted app (api_itemlist).
 */
public class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView Apple_Appicon;
    public TextView Apple_Appname;

    public AppViewHolder(View itemView) {
        super(itemView);
        Apple_Appicon = itemView.findViewById(R.id.iv_app_icon);
        Apple_Appname = itemView.findViewById(R.id.tv_app_name);
    }
}
