/*
 * Shows the live TV categories, fetched as JSON from a URL that the application object supplies,
 * and opens SubCategoryActivity with the tapped category's cid. Setup binds the adapter to the
 * datamodel list, then loads only when the device is online and otherwise shows a toast. The
 * hosting MainActivity calls onRefreshClick through RefreshListener, which empties the list and
 * loads again. Network callbacks hide the spinner and append parsed rows to datamodel in place.
 */
package com.torvidor.tssportslive.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.torvidor.tssportslive.CategoryModel;
import com.torvidor.tssportslive.Category_Adapter;
import com.torvidor.tssportslive.CommonMethods;
import com.torvidor.tssportslive.MainActivity;
import com.torvidor.tssportslive.R;
import com.torvidor.tssportslive.RefreshListener;
import com.torvidor.tssportslive.SubCategoryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements RefreshListener {


   ListView lv_category;
   /**
    * The backing list shared with the adapter, changed in place, so the adapter must be notified
    * after each change.
    */
   ArrayList<CategoryModel> datamodel;
   Category_Adapter  adapter;
   ProgressBar pg_bar;
   Context context;
   /**
    * The cast throws ClassCastException if the application object is not a CommonMethods.
    */
   CommonMethods getmethod;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home, container, false);

        Intialize(root);
        return root;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // When the host is not a MainActivity, registration is skipped without notice and refresh
        // clicks never reach this fragment.
        try {
            ((MainActivity) getActivity()).setOnRefreshListener(this);
        } catch (ClassCastException ignored) {
        }
    }

    /**
     * Needs the inflated root for its view lookups. The adapter is bound before loading so that
     * rows added by the callback appear.
     */
    private void Intialize(View root) {
        context=getActivity();
        getmethod=(CommonMethods)context.getApplicationContext();
        lv_category=root.findViewById(R.id.lv_category);
         pg_bar = root.findViewById(R.id.pg_bar);

        datamodel=new ArrayList<>();

        adapter=new Category_Adapter(context,datamodel);
        lv_category.setAdapter(adapter);

        if (getmethod.isOnline()){
            getAllCategories();
        }
        else {
            getmethod.showToast(context,getResources().getString(R.string.check_internet));
        }

        lv_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent(context, SubCategoryActivity.class);
                // The tapped row's cid goes out as the "cid" extra, looked up by position in
                // datamodel.
                i.putExtra("cid",datamodel.get(position).getCid());
                startActivity(i);
            }
        });
    }

    /**
     * Shows the spinner, requests the category URL at medium priority and appends one
     * CategoryModel per LIVETV entry. Rows are added to what is already there, so a reload needs
     * datamodel cleared first, as onRefreshClick does.
     */
    private void getAllCategories() {
        pg_bar.setVisibility(View.VISIBLE);
        AndroidNetworking.get(getmethod.getcategoryurl())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The spinner is hidden before parsing, so it is also gone when parsing
                        // fails or the list is empty.
                        pg_bar.setVisibility(View.GONE);
                        try {
                            // A missing LIVETV key or missing field throws JSONException and ends
                            // the loop, and rows added before it stay in the list.
                            JSONArray categoryArray = response.getJSONArray("LIVETV");
                            for (int i = 0; i < categoryArray.length(); i++) {
                                JSONObject ob = categoryArray.getJSONObject(i);
                                datamodel.add(new CategoryModel(ob.getString("cid"), ob.getString("category_name"), ob.getString("category_image"),ob.getString("category_image_thumb")));
                                // Notifying and showing happen once per row. With an empty array
                                // neither runs, and the list keeps its earlier visibility.
                                adapter.notifyDataSetChanged();
                                lv_category.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the list is left as it was and only the error detail is
                        // logged.
                        pg_bar.setVisibility(View.GONE);
                        Log.i("errorvalue",anError.getErrorDetail());

                    }
                });

    }

    @Override
    public void onRefreshClick() {
        // The rows are cleared before the online check, so a refresh while offline leaves an empty
        // list and a toast.
        datamodel.clear();
        adapter.notifyDataSetChanged();
        if (getmethod.isOnline()){
            getAllCategories();
        }
        else {
            getmethod.showToast(context,getResources().getString(R.string.check_internet));
        }
    }
}
