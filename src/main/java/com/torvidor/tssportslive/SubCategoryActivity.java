/*
 * Shows the channels of one category in a list. onCreate sets the layout and action bar, then
 * Intialize attaches an adapter that shares the datalist field and fetches channels only when the
 * device is online, showing a toast otherwise. getAllChannels requests the channel address with
 * the category id from the launching intent, parses the reply into SubCategoryModel objects and
 * appends them to the shared list. The action bar's up arrow goes back.
 */
package com.torvidor.tssportslive;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.torvidor.tssportslive.ads.BannerAdManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryActivity extends AppCompatActivity {
    Context context;
    CommonMethods getmethod;
    SubCateogoryAdapter adapter;
    ArrayList<SubCategoryModel> datalist;
    ListView lv_subcategory;
    ProgressBar pg_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intialize();
        new BannerAdManager(this, findViewById(R.id.llBanner));
    }

    private void Intialize() {
        context = this;
        // The cast requires the application object to be a CommonMethods; any other Application
        // class makes this line throw ClassCastException.
        getmethod = (CommonMethods) getApplicationContext();

        lv_subcategory = findViewById(R.id.lv_subcategory);
        pg_bar = findViewById(R.id.pg_bar);

        // The adapter keeps this same list object, so items that getAllChannels adds later appear
        // once notifyDataSetChanged runs.
        datalist = new ArrayList<>();
        adapter = new SubCateogoryAdapter(context, datalist);
        lv_subcategory.setAdapter(adapter);
        if (getmethod.isOnline()) {
            getAllChannels();
        } else {
            getmethod.showToast(context, getResources().getString(R.string.check_internet));
        }
    }

    private void getAllChannels() {
        pg_bar.setVisibility(View.VISIBLE);
        // The id comes from the intent extra cid; if that extra is absent, string concatenation
        // appends the text null instead.
        AndroidNetworking.get(getmethod.getSubcategoryurl() + getIntent().getStringExtra("cid"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        pg_bar.setVisibility(View.GONE);

                        try {
                            // Each entry needs all ten keys. A missing key, or a reply with no
                            // LIVETV array, throws JSONException, which ends the loop: entries
                            // already added stay in the list and later ones are dropped.
                            JSONArray jsonArray = response.getJSONArray("LIVETV");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                SubCategoryModel data = new SubCategoryModel(jsonObject.getString("id"), jsonObject.getString("cat_id"),
                                        jsonObject.getString("channel_title"), jsonObject.getString("channel_url"),
                                        jsonObject.getString("channel_url_ios"), jsonObject.getString("channel_thumbnail"),
                                        jsonObject.getString("channel_desc"), jsonObject.getString("total_views"),
                                        jsonObject.getString("total_rate"), jsonObject.getString("rate_avg"));
                                datalist.add(data);
                                adapter.notifyDataSetChanged();
                                // The list becomes visible only after at least one entry is
                                // parsed, so an empty array leaves its visibility as it was.
                                lv_subcategory.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        // handle error
                        pg_bar.setVisibility(View.GONE);
                        Log.i("errorvalue", error.getErrorDetail());
                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Matches the up arrow enabled in onCreate; super is still called afterwards for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
