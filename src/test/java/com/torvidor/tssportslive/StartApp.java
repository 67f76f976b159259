package com.torvidor.tssportslive;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the Android host would, against the stand-in servers, and prints what the
 * Home screen shows once it has loaded. Run it with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends StandInRun {

    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.lv_category);
        View spinner = activity.findViewById(R.id.pg_bar);
        idleUntil(() -> list.getChildCount() > 0 && spinner.getVisibility() == View.GONE);

        System.out.println("\nHome shows:");
        for (String title : rowTexts(list, R.id.tv_categorytitle)) {
            System.out.println("  " + title);
        }
    }
}
