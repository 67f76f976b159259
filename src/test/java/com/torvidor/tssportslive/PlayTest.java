/*
 * Each test begins with category 1's three rows on screen. tap sends a touch pair to one row's
 * layout, and started pops the next Intent the application recorded. The token tests repoint
 * Constant.apiToken at addresses that fail in two ways, and the last test starts the player
 * directly.
 */
package com.torvidor.tssportslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torvidor.tssportslive.apitoken.Constant;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Taps the rows of the stand-in's first category: a stream, a web link and a Play Store link. */
public class PlayTest extends StandInRun {
    SubCategoryActivity activity;

    @Before
    public void showFirstCategory() throws Exception {
        activity = openChannelList("1");
        ListView list = activity.findViewById(R.id.lv_subcategory);
        // tap picks rows with getChildAt, so all three must be laid out first.
        idleUntil(() -> list.getChildCount() == 3);
    }

    private void tap(int row) {
        ListView list = activity.findViewById(R.id.lv_subcategory);
        // The touch goes to the row's mailLayout rather than through performItemClick, so a click
        // listener on that view fires.
        View layout = list.getChildAt(row).findViewById(R.id.mailLayout);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN followed 50 ms later by an ACTION_UP at the same point inside the view
        // makes up one click; both events share the same down time.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private Intent started() {
        // Read from the application's shadow, so an Intent started from any of the app's contexts
        // is found here.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aStreamGetsATokenAndOpensThePlayer() throws Exception {
        tap(0);
        // peek rather than get, so the waiting leaves the Intent for started() to take.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = started();
        assertEquals(ExoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        String link = server.url("/stream/sports1.m3u8").toString();
        assertTrue(intent.getStringExtra("videourl"), intent.getStringExtra("videourl").matches(link + "\\?token=[0-9a-f-]{36}"));
        assertEquals("Sports One", intent.getStringExtra("title"));
        assertTrue(requests().contains("/tokenapi/token.php"));
    }

    @Test
    public void aFailedOrRefusedTokenCallOpensNothing() throws Exception {
        Constant.apiToken = server.url("/no-such-api/").toString();
        tap(0);
        idleUntil(() -> !ShadowLog.getLogsForTag("ResponseToken1").isEmpty());
        // Opening and then closing a ServerSocket gives a local port with nothing listening, so
        // the second call fails to connect and logs under TokenError.
        try (ServerSocket closed = new ServerSocket(0)) {
            Constant.apiToken = "http://localhost:" + closed.getLocalPort() + "/tokenapi/";
        }
        tap(0);
        idleUntil(() -> !ShadowLog.getLogsForTag("TokenError").isEmpty());
        // Neither failure started any activity.
        assertNull(started());
    }

    @Test
    public void aWebLinkOpensInTheWebView() {
        tap(1);
        Intent intent = started();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.example.com/match-centre", intent.getStringExtra("url"));
        // Building WebviewActivity from the started Intent checks that it loads exactly the URL
        // passed in the extra.
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        assertEquals("https://www.example.com/match-centre", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aPlayStoreLinkOpensNothing() {
        tap(2);
        assertNull(started());
        // With no token request and no Intent, the Play Store row neither fetched a stream token
        // nor opened a screen.
        assertFalse(requests().contains("/tokenapi/token.php"));
    }

    @Test
    public void thePlayerRequestsTheStream() throws Exception {
        // The token rides in the query and must reach the server unchanged, which the path checked
        // below confirms.
        String url = server.url("/stream/sports1.m3u8").toString() + "?token=abc";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoPlayerActivity.class)
                .putExtra("videourl", url).putExtra("title", "Sports One");
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup().get();
        assertEquals("Sports One", player.getTitle());
        // The view must hold the same ExoPlayer that the activity keeps in its field.
        assertEquals(player.player, ((StyledPlayerView) player.findViewById(R.id.player_view)).getPlayer());
        idleUntil(() -> requests().contains("/stream/sports1.m3u8?token=abc"));
    }
}
