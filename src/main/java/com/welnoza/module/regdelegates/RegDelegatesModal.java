package com.welnoza.module.regdelegates;

/**
 * Gson model for one delegate registered for an event.
 */
public class RegDelegatesModal {

    private String name;
    private String city;
    private String profile_pic;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getProfile_pic() {
        return profile_pic;
    }
}
