package com.torvidor.tssportslive;

/**
 * One category as returned by the API. Every field is kept as the raw JSON string.
 */
public class CategoryModel {
    public String cid;
    public String category_name;
    public String category_image;
    public String category_image_thumb;


    /**
     * The argument order must match the call in HomeFragment, which passes the JSON keys in this
     * same order.
     */
    public CategoryModel(String cid, String category_name, String category_image, String category_image_thumb) {
        this.cid = cid;
        this.category_name = category_name;
        this.category_image = category_image;
        this.category_image_thumb = category_image_thumb;
    }

    public String getCid() {
        return cid;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_image() {
        return category_image;
    }
}
