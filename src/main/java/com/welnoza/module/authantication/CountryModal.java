package com.welnoza.module.authantication;

/**
 * Gson model for one country in the country picker: id, name and dialling code.
 */
public class CountryModal {

    private String id;
    private String name;
    private String phonecode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhonecode() {
        return phonecode;
    }
}
