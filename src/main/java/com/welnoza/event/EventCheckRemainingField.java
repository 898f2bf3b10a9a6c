/*
 * Carries two booleans, one about the country and one about the phone, set by the constructor and
 * changeable afterwards through the setters.
 */
package com.welnoza.event;

public class EventCheckRemainingField {


    boolean isCountry = false;
    boolean isPhone = false;

    public EventCheckRemainingField(boolean isCountry, boolean isPhone) {
        this.isCountry = isCountry;
        this.isPhone = isPhone;
    }

    public boolean isCountry() {
        return isCountry;
    }

    public void setCountry(boolean country) {
        isCountry = country;
    }

    public boolean isPhone() {
        return isPhone;
    }

    public void setPhone(boolean phone) {
        isPhone = phone;
    }
}
