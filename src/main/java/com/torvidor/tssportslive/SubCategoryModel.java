/*
 * Holds one channel as ten strings, taken in constructor order from the same-named keys of a
 * channel entry. The fields are public and also have getters and setters, and callers use both
 * styles. Counts and ratings such as total_views and rate_avg stay as text; no number is parsed
 * here.
 */
package com.torvidor.tssportslive;

public class SubCategoryModel {
    public String id;
    public String cat_id;
    public String channel_title;
    public String channel_url;
    public String channel_url_ios;
    public String channel_thumbnail;
    public String channel_desc;
    public String total_views;
    public String total_rate;
    public String rate_avg;


    /**
     * Arguments must come in the declared order: id, cat_id, channel_title, channel_url,
     * channel_url_ios, channel_thumbnail, channel_desc, total_views, total_rate, rate_avg. Because
     * all of them are strings, a swapped pair still compiles.
     */
    public SubCategoryModel(String id, String cat_id, String channel_title, String channel_url, String channel_url_ios,
                            String channel_thumbnail, String channel_desc, String total_views, String total_rate, String rate_avg) {
        this.id = id;
        this.cat_id = cat_id;
        this.channel_title = channel_title;
        this.channel_url = channel_url;
        this.channel_url_ios = channel_url_ios;
        this.channel_thumbnail = channel_thumbnail;
        this.channel_desc = channel_desc;
        this.total_views = total_views;
        this.total_rate = total_rate;
        this.rate_avg = rate_avg;


    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    /**
     * Used as the row title and passed on as the player's title extra.
     */
    public String getChannel_title() {
        return channel_title;
    }

    public void setChannel_title(String channel_title) {
        this.channel_title = channel_title;
    }

    /**
     * SubCateogoryAdapter decides how to open a channel from this value, so it must be non-null
     * when a row is tapped.
     */
    public String getChannel_url() {
        return channel_url;
    }

    public void setChannel_url(String channel_url) {
        this.channel_url = channel_url;
    }

    public String getChannel_url_ios() {
        return channel_url_ios;
    }

    public void setChannel_url_ios(String channel_url_ios) {
        this.channel_url_ios = channel_url_ios;
    }

    /**
     * Given to Glide as the row's image source.
     */
    public String getChannel_thumbnail() {
        return channel_thumbnail;
    }

    public void setChannel_thumbnail(String channel_thumbnail) {
        this.channel_thumbnail = channel_thumbnail;
    }

    public String getChannel_desc() {
        return channel_desc;
    }

    public void setChannel_desc(String channel_desc) {
        this.channel_desc = channel_desc;
    }

    public String getTotal_views() {
        return total_views;
    }

    public void setTotal_views(String total_views) {
        this.total_views = total_views;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    public String getRate_avg() {
        return rate_avg;
    }

    public void setRate_avg(String rate_avg) {
        this.rate_avg = rate_avg;
    }

}
