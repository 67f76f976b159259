package com.torvidor.tssportslive;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends StandInRun {
    MainActivity activity;
    ListView list;
    View spinner;

    private void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.lv_category);
        spinner = activity.findViewById(R.id.pg_bar);
    }

    private List<String> titles() {
        return rowTexts(list, R.id.tv_categorytitle);
    }

    private static String category(String cid, String name) {
        // Holds all four keys that CategoryModel is built from, with the image fields left empty.
        return "{\"cid\":\"" + cid + "\",\"category_name\":\"" + name + "\",\"category_image\":\"\",\"category_image_thumb\":\"\"}";
    }

    @Test
    public void startListsTheCategoriesWithTheirImages() throws Exception {
        start();
        idleUntil(() -> titles().size() == 3);
        assertEquals(asList("Sports", "News", "Movies"), titles());
        assertEquals(View.GONE, spinner.getVisibility());
        idleUntil(() -> requests().containsAll(asList("/img/sports.png", "/img/news.png", "/img/movies.png")));
        // requests() keeps the order the server received them, so the category call came before
        // any image.
        assertEquals("/live/api.php?get_category", requests().get(0));
    }

    @Test
    public void refreshReloadsWithoutTheOldRows() throws Exception {
        // Two queued bodies: the first answers the load on start, the second the refresh.
        reply("{\"LIVETV\":[" + category("1", "Old") + "]}",
                "{\"LIVETV\":[" + category("4", "Cricket") + "," + category("5", "Tennis") + "]}");
        start();
        idleUntil(() -> titles().equals(asList("Old")));
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        // Matching exactly the two new rows shows the old row was cleared, not kept alongside
        // them.
        idleUntil(() -> titles().equals(asList("Cricket", "Tennis")));
        assertEquals(2, requests().size());
    }

    @Test
    public void offlineShowsTheToastAndRequestsNothing() throws Exception {
        goOffline();
        start();
        // The refresh tap repeats the connectivity check, so two toasts are expected: one from
        // starting and one from the tap.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(requests().isEmpty());
    }

    @Test
    public void anEmptyReplyLeavesNoSpinner() throws Exception {
        reply("{\"LIVETV\":[]}");
        start();
        // An empty LIVETV array must still hide the spinner once the request has been made.
        idleUntil(() -> requests().size() == 1 && spinner.getVisibility() == View.GONE);
    }

    @Test
    public void tappingACategoryOpensItsChannelList() throws Exception {
        start();
        idleUntil(() -> titles().size() == 3);
        // The second row (position 1) must start the channel list with cid "2".
        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("cid"));
    }
}
