package com.torvidor.tssportslive;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.QueueDispatcher;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChannelListTest extends StandInRun {
    SubCategoryActivity activity;
    ListView list;

    private void open(String cid) {
        activity = openChannelList(cid);
        list = activity.findViewById(R.id.lv_subcategory);
    }

    private List<String> titles() {
        return rowTexts(list, R.id.tv_subcattitle);
    }

    @Test
    public void listsTheChannelsOfTheCategoryWithTheBanner() throws Exception {
        open("2");
        // Rows appear only after the background reply is posted to the main looper, so the test
        // idles until both are on screen rather than asserting at once.
        idleUntil(() -> titles().size() == 2);
        assertEquals(asList("News 24", "World Report"), titles());
        assertEquals("/live/api.php?get_channels_by_cat_id=2", requests().get(0));
        // Thumbnails are fetched after the rows are drawn, so their requests are awaited
        // separately; their order is not checked.
        idleUntil(() -> requests().containsAll(asList("/img/news24.png", "/img/world.png")));
        assertEquals(View.GONE, activity.findViewById(R.id.pg_bar).getVisibility());
        // There is one child because the BannerAdManager stub adds a single placeholder view.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.llBanner)).getChildCount());
    }

    @Test
    public void aChannelMissingAKeyKeepsTheRowsBeforeIt() throws Exception {
        // The second channel has only id and channel_title, so reading it fails partway through;
        // the row parsed before it must still be listed.
        reply("{\"LIVETV\":[{\"id\":\"1\",\"cat_id\":\"1\",\"channel_title\":\"Whole\",\"channel_url\":\"\","
                + "\"channel_url_ios\":\"\",\"channel_thumbnail\":\"\",\"channel_desc\":\"\",\"total_views\":\"0\","
                + "\"total_rate\":\"0\",\"rate_avg\":\"0\"},{\"id\":\"2\",\"channel_title\":\"Broken\"}]}");
        open("1");
        idleUntil(() -> titles().size() == 1);
        assertEquals(asList("Whole"), titles());
    }

    @Test
    public void aFailedRequestLeavesNoSpinner() throws Exception {
        server.setDispatcher(new QueueDispatcher());
        server.enqueue(new MockResponse().setResponseCode(500));
        open("1");
        View spinner = activity.findViewById(R.id.pg_bar);
        // The spinner must be hidden on failure too; waiting for the request as well keeps the
        // check from passing before the call has run.
        idleUntil(() -> requests().size() == 1 && spinner.getVisibility() == View.GONE);
    }

    @Test
    public void offlineShowsTheToastAndRequestsNothing() {
        goOffline();
        open("1");
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        // With no recorded request, the connectivity check must run before any call is queued.
        assertTrue(requests().isEmpty());
    }

    @Test
    public void theUpArrowGoesBack() {
        open("1");
        // android.R.id.home is the action bar's up arrow; the activity finishing is taken to mean
        // it went back.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
