/*
 * Holds one club entry — id, name, image, two prices, a purchase limit, status, deletion flag,
 * timestamps and its list of DashObjectsModel courses — and lets it be carried in a Parcel between
 * Android components. All scalar values are Strings. writeToParcel and the Parcel constructor have
 * to handle the same fields in the same order, because a Parcel stores values one after another
 * with no field names.
 */
package com.welnoza.module.dash;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DashClubModel implements Parcelable {




    /**
     * The empty-string defaults hold only until something overwrites them; the Parcel constructor
     * replaces every one with whatever readString returns.
     */
    private String club_course_id  = "";
    private String name  = "";
    private String image  = "";
    private String actual_price  = "";
    private String club_price  = "";
    private String max_course_purchase  = "";
    private String status  = "";
    private String is_deleted  = "";
    private String created_at  = "";
    private String updated_at  = "";
    /**
     * Nested course entries, parcelled through DashObjectsModel's own CREATOR.
     */
    private ArrayList<DashObjectsModel> courses = new ArrayList<>();


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means adding it
     * at the same place in both methods.
     */
    protected DashClubModel(Parcel in) {
        club_course_id = in.readString();
        name = in.readString();
        image = in.readString();
        actual_price = in.readString();
        club_price = in.readString();
        max_course_purchase = in.readString();
        status = in.readString();
        is_deleted = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        // Pairs with the writeTypedList call that ends writeToParcel.
        courses = in.createTypedArrayList(DashObjectsModel.CREATOR);
    }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, which here
     * calls the Parcel constructor for a single object and allocates an empty array for newArray.
     */
    public static final Creator<DashClubModel> CREATOR = new Creator<DashClubModel>() {
        @Override
        public DashClubModel createFromParcel(Parcel in) {
            return new DashClubModel(in);
        }

        @Override
        public DashClubModel[] newArray(int size) {
            return new DashClubModel[size];
        }
    };

    public String getClub_course_id() {
        return club_course_id;
    }

    public void setClub_course_id(String club_course_id) {
        this.club_course_id = club_course_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public String getClub_price() {
        return club_price;
    }

    public void setClub_price(String club_price) {
        this.club_price = club_price;
    }

    public String getMax_course_purchase() {
        return max_course_purchase;
    }

    public void setMax_course_purchase(String max_course_purchase) {
        this.max_course_purchase = max_course_purchase;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns the stored list itself, so changes made to it change this model.
     */
    public ArrayList<DashObjectsModel> getCourses() {
        return courses;
    }

    public void setCourses(ArrayList<DashObjectsModel> courses) {
        this.courses = courses;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(club_course_id);
        parcel.writeString(name);
        parcel.writeString(image);
        parcel.writeString(actual_price);
        parcel.writeString(club_price);
        parcel.writeString(max_course_purchase);
        parcel.writeString(status);
        parcel.writeString(is_deleted);
        parcel.writeString(created_at);
        parcel.writeString(updated_at);
        // Written last, matching the createTypedArrayList read at the end of the Parcel
        // constructor.
        parcel.writeTypedList(courses);
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are included in the parcelled data.
        return 0;
    }


}
