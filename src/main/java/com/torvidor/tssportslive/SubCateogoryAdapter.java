/*
 * Supplies channel rows to a list and decides what a tap on a row opens. Each row shows a
 * thumbnail loaded by Glide and the channel title. Lifting a finger on the row's layout ignores
 * Play Store links, sends other links either to a token request or to a web view screen.
 * getTokenTV asks the token API through Retrofit and, when a token arrives, starts
 * ExoPlayerActivity with the link and the token joined. The item list is the caller's own object,
 * not a copy.
 */
package com.torvidor.tssportslive;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvidor.tssportslive.apitoken.ApiInterface;
import com.torvidor.tssportslive.apitoken.TvToken;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCateogoryAdapter extends BaseAdapter {

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<SubCategoryModel> arrayList;


    /**
     * Taps call context.startActivity on this context. An activity context works as is; a
     * non-activity context would need the new-task flag on those intents.
     */
    public SubCateogoryAdapter(Context context, ArrayList<SubCategoryModel> arrayList) {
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
        // Returns the first position whose element equals the one at i, so a duplicate entry
        // reports the earlier row's index.
        return arrayList.indexOf(getItem(i));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final SubCateogoryAdapter.Holder holder;
        final SubCategoryModel data = arrayList.get(i);

        // A fresh row is inflated each time; the recycled view is not reused
        view = layoutInflater.inflate(R.layout.row_item_subcateogory, null);
        holder = new SubCateogoryAdapter.Holder();

        holder.iv_videothumbnail = view.findViewById(R.id.iv_videothumbnail);
        holder.tv_subcattitle = view.findViewById(R.id.tv_subcattitle);
        holder.pg_imageSmall = view.findViewById(R.id.pg_imageSmall);
        holder.mailLayout = view.findViewById(R.id.mailLayout);

        view.setTag(holder);

        // Both callbacks return false, so Glide keeps its normal handling of the result; they only
        // hide the spinner.
        Glide.with(context)
                .load(data.getChannel_thumbnail())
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
                .into(holder.iv_videothumbnail);

        holder.tv_subcattitle.setText(data.getChannel_title());
        // Returning true consumes every touch on this layout, so a tap acts only here, on
        // ACTION_UP. The link must be non-null, or startsWith throws.
        holder.mailLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    String link = data.getChannel_url();
                    // Play Store links are ignored; HLS streams need a token first
                    if (!link.startsWith("https://play.google.com/")) {
                        // For example, a link that contains .m3u8 anywhere, not only at its end,
                        // goes to the token request; any other link that is not a Play Store link
                        // opens WebviewActivity under the extra url.
                        if (link.contains(".m3u8")) {
                            getTokenTV(link,data.channel_title);
                        } else {
                            Intent i = new Intent(context, WebviewActivity.class);
                            i.putExtra("url", link);
                            context.startActivity(i);
                        }
                    }
                    // Logs every lifted touch, ignored Play Store links included.
                    Log.e("SubCatAdapter", "onTouch: " + link);
                }

                return true;
            }
        });
        return view;
    }

    private static class Holder {
        ImageView iv_videothumbnail;
        TextView tv_subcattitle;
        ProgressBar pg_imageSmall;
        RelativeLayout mailLayout;

    }

    /**
     * Runs asynchronously: this method returns at once, and the player starts later or not at all.
     * A failed request or a reply with no body only writes a log entry, so the user sees nothing
     * change.
     */
    private void getTokenTV(final String urlChannel, final String ChannelName) {
        Call<TvToken> tvToken = ApiInterface.createAPI().getTvToken();
        tvToken.enqueue(new Callback<TvToken>() {
            @Override
            public void onResponse(Call<TvToken> call, Response<TvToken> response) {
                // Retrofit gives a null body for a non-success reply, which leads to the else
                // branch.
                TvToken tvToken = response.body();
                Log.i("ResponseToken", response.message());
                if (tvToken != null) {
                    Intent intent = new Intent(context, ExoPlayerActivity.class);
                    // The token is appended with no separator, so the player gets the link text
                    // followed directly by the token text.
                    intent.putExtra("videourl", urlChannel + tvToken.token);
                    intent.putExtra("title", ChannelName);
                    Log.i("channel_url", urlChannel);
                    context.startActivity(intent);
                } else {
                    Log.i("ResponseToken1",response.raw().toString());
                }
            }

            @Override
            public void onFailure(Call<TvToken> call, Throwable t) {
                Log.i("TokenError","Error ->"+t.getMessage());
            }
        });
    }
}
