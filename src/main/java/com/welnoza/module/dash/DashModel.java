/*
 * Holds one dashboard section: a type, a title, a menu slug and three item lists, where the type
 * decides which list the nested deserializer fills. The deserializer first lets a plain Gson fill
 * the fields by name. It then reads the "data" array again as club, mega bundle or course items,
 * depending on "type". For a category grid it also copies that array into preferences under
 * "CATEGORY". The Parcelable methods write and read the same six fields in one fixed order.
 */
package com.welnoza.module.dash;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.module.megabundle.MegabundleModal;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class DashModel implements Parcelable {
    String type = "", title = "", menu_slug = "";


    /**
     * Required for Parcelable; createFromParcel hands the Parcel to the protected constructor, and
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<DashModel> CREATOR = new Creator<DashModel>() {
        @Override
        public DashModel createFromParcel(Parcel source) {
            return new DashModel(source);
        }

        @Override
        public DashModel[] newArray(int size) {
            return new DashModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering one side without the other
     * shifts every later value into the wrong field. Each typed list needs its element class's
     * CREATOR.
     */
    protected DashModel(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.menu_slug = in.readString();
        this.data = in.createTypedArrayList(DashObjectsModel.CREATOR);
        this.dataClub = in.createTypedArrayList(DashClubModel.CREATOR);
        this.dataMegaBundle = in.createTypedArrayList(MegabundleModal.CREATOR);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMenu_slug() {
        return menu_slug;
    }

    public void setMenu_slug(String menu_slug) {
        this.menu_slug = menu_slug;
    }

    /**
     * Course items, replaced from "data" for every type other than club_grid and mega_grid when
     * that array is present.
     */
    public ArrayList<DashObjectsModel> data = new ArrayList<>();

    public ArrayList<DashObjectsModel> getData() {
        return data;
    }

    public void setData(ArrayList<DashObjectsModel> data) {
        this.data = data;
    }


    /**
     * Replaced from "data" only for club_grid sections.
     */
    public ArrayList<DashClubModel> dataClub = new ArrayList<>();

    public ArrayList<DashClubModel> getDataClub() {
        return dataClub;
    }

    public void setDataClub(ArrayList<DashClubModel> dataClub) {
        this.dataClub = dataClub;
    }


    /**
     * Replaced only for mega_grid sections, and only when "data" is present.
     */
    public ArrayList<MegabundleModal> dataMegaBundle = new ArrayList<>();

    public ArrayList<MegabundleModal> getDataMegaBundle() {
        return dataMegaBundle;
    }

    public void setDataMegaBundle(ArrayList<MegabundleModal> dataMegaBundle) {
        this.dataMegaBundle = dataMegaBundle;
    }


    /**
     * None of the fields holds a file descriptor, so no contents flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.menu_slug);
        dest.writeTypedList(this.data);
        dest.writeTypedList(this.dataClub);
        dest.writeTypedList(this.dataMegaBundle);
    }

    public static class DataDeSerailize implements JsonDeserializer<DashModel> {
        @Override
        public DashModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A fresh Gson without this deserializer registered, so the fromJson call below maps
            // fields directly and does not call back into this method.
            Gson gson = new Gson();

            DashModel streamModel = gson.fromJson(json, DashModel.class);
            JsonObject jobject = json.getAsJsonObject();
            Log.e("ISCLUB", jobject.get("type").toString());

            // JsonElement.toString gives JSON text, so a string value keeps its quotes: a type of
            // club_grid prints as "club_grid" with quotes, and the literal must include them. A
            // missing "type" key makes get return null and this line throw.
            if (jobject.get("type").toString().equals("\"club_grid\"")) {
                JsonArray jsonArrayData = jobject.getAsJsonArray("data");

                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // DashClubModel objects instead of untyped maps.
                ArrayList<DashClubModel> dashObjects = new Gson().fromJson(jsonArrayData, new TypeToken<ArrayList<DashClubModel>>() {
                }.getType());
                streamModel.setDataClub(dashObjects);

            } else if (jobject.get("type").toString().equals("\"mega_grid\"")) {
                JsonArray jsonArrayData = jobject.getAsJsonArray("data");
                // getAsJsonArray returns null when the key is absent, so a section without "data"
                // keeps whatever the first Gson pass set.
                if (jsonArrayData != null && !jsonArrayData.isJsonNull()) {

                    ArrayList<MegabundleModal> dashObjects = new Gson().fromJson(jsonArrayData, new TypeToken<ArrayList<MegabundleModal>>() {
                    }.getType());
                    streamModel.setDataMegaBundle(dashObjects);

                }

            } else {
                JsonArray jsonArrayData = jobject.getAsJsonArray("data");
                if (jsonArrayData != null && !jsonArrayData.isJsonNull()) {
                    if (jobject.get("type").toString().equals("\"category_grid\"")) {

                        try {
                            // Goes through org.json so the stored text is a JSON array string. A
                            // JSONException is only printed, and parsing goes on, so the section
                            // still gets its items.
                            JSONArray arr = new JSONArray(jsonArrayData.toString());
                            AppClass.preferences.storeDataIntoPreFerance("CATEGORY", arr.toString());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }


                    }

                    // Category grids and all other types end here, so a category grid both caches
                    // the array and fills the course list.
                    ArrayList<DashObjectsModel> dashObjects = new Gson().fromJson(jsonArrayData, new TypeToken<ArrayList<DashObjectsModel>>() {
                    }.getType());
                    streamModel.setData(dashObjects);

                }
            }

            return streamModel;
        }

    }


}
