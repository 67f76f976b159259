package com.torvidor.tssportslive.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network's banner, which is not rebuilt here: it puts one plain placeholder
 * with the word "Ad" into the container it is handed, so the banner slot shows.
 */
public class BannerAdManager {

    public BannerAdManager(Activity activity, LinearLayout container) {
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        container.addView(placeholder);
    }
}
