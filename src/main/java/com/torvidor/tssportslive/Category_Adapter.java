/*
 * Supplies list rows from a list of CategoryModel items, each row showing the item's name and an
 * image that Glide loads from the item's image address. The adapter keeps the caller's list object
 * rather than a copy, so items the caller adds show up after notifyDataSetChanged. getView builds
 * each row from scratch and hides the row's progress bar once the image load ends, whether it
 * succeeds or fails.
 */
package com.torvidor.tssportslive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class Category_Adapter extends BaseAdapter {



    Context context;
    LayoutInflater layoutInflater;
    ArrayList<CategoryModel> arrayList;


    /**
     * The inflater comes from the given context, so that context must be able to supply system
     * services; the list must be non-null, because getCount reads its size with no check.
     */
    public Category_Adapter(Context context, ArrayList<CategoryModel> arrayList) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the first position whose element equals the one at i, so with duplicate equal
        // entries a later row reports the earlier row's index.
        return arrayList.indexOf(getItem(i));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Category_Adapter.Holder holder;
        final CategoryModel data = arrayList.get(i);

        // A fresh row is inflated each time; the recycled view is not reused
        view = layoutInflater.inflate(R.layout.row_item_category, null);
        holder = new Category_Adapter.Holder();

        holder.iv_cimage = view.findViewById(R.id.iv_cimage);
        holder.tv_categorytitle = view.findViewById(R.id.tv_categorytitle);
        holder.pg_imageSmall = view.findViewById(R.id.pg_imageSmall);

        view.setTag(holder);

        // Both listener callbacks return false, so Glide still applies the image, or its usual
        // failure handling, to the view; the callbacks only hide the spinner.
        Glide.with(context)
                .load(data.getCategory_image())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.pg_imageSmall.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.pg_imageSmall.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.iv_cimage);



        holder.tv_categorytitle.setText(data.getCategory_name());

        return view;
    }

    private static class Holder {
        ImageView iv_cimage;
        TextView tv_categorytitle;
        ProgressBar pg_imageSmall;
    }
}
