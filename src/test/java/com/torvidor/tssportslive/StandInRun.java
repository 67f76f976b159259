package com.torvidor.tssportslive;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.torvidor.tssportslive.apitoken.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standins.StandInServers;

/**
 * Shared set-up of the start and the tests: the app, as its Application has set it up, pointed at
 * the stand-in servers on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInRun {
    protected final MockWebServer server = new MockWebServer();
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startStandIns() throws IOException {
        server.setDispatcher(new StandInServers());
        server.start();
        Constant.apiToken = server.url("/tokenapi/").toString();
        // The TV API's host is routed to the stand-in through the networking client.
        AndroidNetworking.initialize(RuntimeEnvironment.getApplication(), new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url();
                    if (url.host().equals("tvapi.example")) {
                        url = url.newBuilder().scheme("http").host(server.getHostName()).port(server.getPort()).build();
                    }
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                }).build());
    }

    @After
    public void stopStandIns() throws IOException {
        server.shutdown();
    }

    /** Makes the server answer these bodies in turn instead of the stand-ins' answers. */
    protected void reply(String... bodies) {
        server.setDispatcher(new QueueDispatcher());
        for (String body : bodies) {
            server.enqueue(new MockResponse().setBody(body));
        }
    }

    /** Each request the server has had so far, as path and query. */
    protected List<String> requests() {
        try {
            RecordedRequest request;
            while ((request = server.takeRequest(0, TimeUnit.SECONDS)) != null) {
                requests.add(request.getPath());
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return requests;
    }

    /** Opens a category's channel list as HomeFragment does. */
    protected static SubCategoryActivity openChannelList(String cid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class).putExtra("cid", cid);
        return Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
    }

    /** The text that each row on screen shows in its view textId. */
    protected static List<String> rowTexts(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    protected static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
