/*
 * Carries one category entry tied to a mega bundle, with its own id and a date, as plain Strings
 * mapped from JSON keys by Gson. It is not Parcelable, and its constructor that takes every field
 * lets code build it directly.
 */
package com.welnoza.module.megabundle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModalCategoryMyMegabundle {
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("category_id")
    private String category_id;
    @Expose
    @SerializedName("mega_bundle_id")
    private String mega_bundle_id;
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Arguments are stored as given, with no null checks. Gson does not call this constructor but
     * sets fields directly, so keys missing from the JSON leave their fields null.
     */
    public ModalCategoryMyMegabundle(String category, String date, String category_id, String mega_bundle_id, String id) {
        this.category = category;
        this.date = date;
        this.category_id = category_id;
        this.mega_bundle_id = mega_bundle_id;
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getMega_bundle_id() {
        return mega_bundle_id;
    }

    public void setMega_bundle_id(String mega_bundle_id) {
        this.mega_bundle_id = mega_bundle_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
