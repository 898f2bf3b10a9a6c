/*
 * Holds one mega bundle as read from JSON by Gson: a list of category entries, plus prices and
 * store ids in plain and lifetime variants. It can also travel between Android components as a
 * Parcelable. Every value is kept as the String received, with no parsing or checks. Only
 * getValidity changes a value on read, and the Parcel form writes and reads its fields in one
 * fixed order.
 */
package com.welnoza.module.megabundle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnoza.AppClass;

import java.util.List;

public class MegabundleModal implements Parcelable {

    /**
     * Gson matches each field by its SerializedName key, not the Java name, so changing a key
     * breaks parsing. Expose only matters for a Gson set to exclude unexposed fields, which the
     * plain new Gson() in the adapter is not.
     */
    @Expose
    @SerializedName("mcategory")
    private List<Category> mcategory;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("cover_image")
    private String cover_image;
    @Expose
    @SerializedName("final_price_ios_lifetime")
    private String final_price_ios_lifetime;
    @Expose
    @SerializedName("final_price_lifetime")
    private String final_price_lifetime;
    @Expose
    @SerializedName("final_price_ios")
    private String final_price_ios;
    @Expose
    @SerializedName("final_price")
    private String final_price;
    @Expose
    @SerializedName("product_id_lifetime")
    private String product_id_lifetime;
    @Expose
    @SerializedName("product_id")
    private String product_id;
    @Expose
    @SerializedName("inapp_id_lifetime")
    private String inapp_id_lifetime;
    @Expose
    @SerializedName("inapp_id")
    private String inapp_id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("mega_bundle_id")
    private String mega_bundle_id;
    @Expose
    @SerializedName("validity")
    private String validity;
    @Expose
    @SerializedName("expiry_date")
    private String expiry_date;

    /**
     * These accessors serve the JSON key mcategory; if that key is absent the list stays null.
     */
    public List<Category> getCategory() {
        return mcategory;
    }

    public void setCategory(List<Category> mcategory) {
        this.mcategory = mcategory;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getFinal_price_ios_lifetime() {
        return final_price_ios_lifetime;
    }

    public void setFinal_price_ios_lifetime(String final_price_ios_lifetime) {
        this.final_price_ios_lifetime = final_price_ios_lifetime;
    }

    public String getFinal_price_lifetime() {
        return final_price_lifetime;
    }

    public void setFinal_price_lifetime(String final_price_lifetime) {
        this.final_price_lifetime = final_price_lifetime;
    }

    public String getFinal_price_ios() {
        return final_price_ios;
    }

    public void setFinal_price_ios(String final_price_ios) {
        this.final_price_ios = final_price_ios;
    }

    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getProduct_id_lifetime() {
        return product_id_lifetime;
    }

    public void setProduct_id_lifetime(String product_id_lifetime) {
        this.product_id_lifetime = product_id_lifetime;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getInapp_id_lifetime() {
        return inapp_id_lifetime;
    }

    public void setInapp_id_lifetime(String inapp_id_lifetime) {
        this.inapp_id_lifetime = inapp_id_lifetime;
    }

    public String getInapp_id() {
        return inapp_id;
    }

    public void setInapp_id(String inapp_id) {
        this.inapp_id = inapp_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMega_bundle_id() {
        return mega_bundle_id;
    }

    public void setMega_bundle_id(String mega_bundle_id) {
        this.mega_bundle_id = mega_bundle_id;
    }

    /**
     * When the app-wide preference ENTIRE_APP_MEGA_BUNDLE is exactly "YES", every bundle reports
     * "isactive" whatever the server sent; any other value returns the stored validity. The field
     * itself is unchanged, so Gson output and writeToParcel still carry the raw value.
     */
    public String getValidity() {
        if (AppClass.preferences.getValueFromPreferance("ENTIRE_APP_MEGA_BUNDLE").equals("YES"))
            return "isactive";
        else
            return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    /**
     * A Parcel holds no field names, so reads must follow writeToParcel exactly: the category list
     * first, then the fifteen strings. Adding or moving one read without the matching write shifts
     * every later string into the wrong field.
     */
    protected MegabundleModal(Parcel in) {
        // createTypedArrayList pairs with writeTypedList and rebuilds each entry through
        // Category.CREATOR; a list written as null comes back null.
        mcategory = in.createTypedArrayList(Category.CREATOR);
        date = in.readString();
        status = in.readString();
        cover_image = in.readString();
        final_price_ios_lifetime = in.readString();
        final_price_lifetime = in.readString();
        final_price_ios = in.readString();
        final_price = in.readString();
        product_id_lifetime = in.readString();
        product_id = in.readString();
        inapp_id_lifetime = in.readString();
        inapp_id = in.readString();
        title = in.readString();
        type = in.readString();
        mega_bundle_id = in.readString();
        validity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence in step with the Parcel constructor above; flags are not used.
        dest.writeTypedList(mcategory);
        dest.writeString(date);
        dest.writeString(status);
        dest.writeString(cover_image);
        dest.writeString(final_price_ios_lifetime);
        dest.writeString(final_price_lifetime);
        dest.writeString(final_price_ios);
        dest.writeString(final_price);
        dest.writeString(product_id_lifetime);
        dest.writeString(product_id);
        dest.writeString(inapp_id_lifetime);
        dest.writeString(inapp_id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(mega_bundle_id);
        dest.writeString(validity);
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances, for example from an Intent
     * extra; newArray sizes arrays for typed array reads.
     */
    public static final Creator<MegabundleModal> CREATOR = new Creator<MegabundleModal>() {
        @Override
        public MegabundleModal createFromParcel(Parcel in) {
            return new MegabundleModal(in);
        }

        @Override
        public MegabundleModal[] newArray(int size) {
            return new MegabundleModal[size];
        }
    };


    /**
     * One category entry inside a bundle, with its course count kept as a String; it follows the
     * same SerializedName and Parcel order rules as the outer class.
     */
    public static class Category implements Parcelable {

        @Expose
        @SerializedName("course_count")
        private String course_count;
        @Expose
        @SerializedName("category")
        private String category;
        @Expose
        @SerializedName("category_id")
        private String category_id;

        public String getCourse_count() {
            return course_count;
        }

        public void setCourse_count(String course_count) {
            this.course_count = course_count;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }


        /**
         * Reads the three strings in the order writeToParcel below writes them.
         */
        protected Category(Parcel in) {
            course_count = in.readString();
            category = in.readString();
            category_id = in.readString();
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(course_count);
            dest.writeString(category);
            dest.writeString(category_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer class's createTypedArrayList calls this to rebuild each list entry.
         */
        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel in) {
                return new Category(in);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
    }

}
