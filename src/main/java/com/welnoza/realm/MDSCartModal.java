/*
 * A Realm record for one cart entry, keyed by course id. It holds the course's serialized dash
 * object, the chosen final and original prices, an effective price, the applied promo as a JSON
 * string, and lifetime and free flags. All values are plain strings or booleans, and any parsing
 * is left to the caller.
 */
package com.welnoza.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MDSCartModal extends RealmObject {

    /**
     * As primary key, the course id lets the cart hold at most one entry per course.
     */
    @PrimaryKey
    private String mCoureseId="";
    private String mDashObjectModalString="";
    /**
     * Prices are kept as strings, so any comparison or sum needs a parse first.
     */
    private String mSelectedPriceFinal="";
    private String mSelectedPriceOrigonal="";
    private boolean isLifeTime=false;
    private boolean isFree=false;
    /**
     * The constructor does not set the effective price, so it keeps its default until
     * setEffectivePrise is called.
     */
    private String effectivePrise = "";
    /**
     * Promo details are stored as JSON text, and the constructor leaves this field at its default
     * too.
     */
    private String mJsonStringOfAppliedPromo = "";

    public MDSCartModal() {
    }


    /**
     * Sets six of the eight fields, leaving the effective price and promo string for the setters.
     */
    public MDSCartModal(String mCoureseId, String mDashObjectModalString, String mSelectedPriceFinal, String mSelectedPriceOrigonal, boolean isLifeTime, boolean isFree) {
        this.mCoureseId = mCoureseId;
        this.mDashObjectModalString = mDashObjectModalString;
        this.mSelectedPriceFinal = mSelectedPriceFinal;
        this.mSelectedPriceOrigonal = mSelectedPriceOrigonal;
        this.isLifeTime = isLifeTime;
        this.isFree = isFree;
    }

    public String getmCoureseId() {
        return mCoureseId;
    }

    public void setmCoureseId(String mCoureseId) {
        this.mCoureseId = mCoureseId;
    }

    public String getmDashObjectModalString() {
        return mDashObjectModalString;
    }

    public void setmDashObjectModalString(String mDashObjectModalString) {
        this.mDashObjectModalString = mDashObjectModalString;
    }

    public String getmSelectedPriceFinal() {
        return mSelectedPriceFinal;
    }

    public void setmSelectedPriceFinal(String mSelectedPriceFinal) {
        this.mSelectedPriceFinal = mSelectedPriceFinal;
    }

    public String getmSelectedPriceOrigonal() {
        return mSelectedPriceOrigonal;
    }

    public void setmSelectedPriceOrigonal(String mSelectedPriceOrigonal) {
        this.mSelectedPriceOrigonal = mSelectedPriceOrigonal;
    }

    public boolean isLifeTime() {
        return isLifeTime;
    }

    /**
     * The field is still isLifeTime. Only the accessor names drop the prefix.
     */
    public void setLifeTime(boolean lifeTime) {
        isLifeTime = lifeTime;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getEffectivePrise() {
        return effectivePrise;
    }

    public void setEffectivePrise(String effectivePrise) {
        this.effectivePrise = effectivePrise;
    }

    public String getmJsonStringOfAppliedPromo() {
        return mJsonStringOfAppliedPromo;
    }

    public void setmJsonStringOfAppliedPromo (String mJsonStringOfAppliedPromo) {
        this.mJsonStringOfAppliedPromo = mJsonStringOfAppliedPromo;
    }
}
