package com.welnoza.module.category;

/**
 * Gson model for one sub-category of a category.
 */
public class SubcategoryModal {

    private String sub_category_id;
    private String sub_category;

    public String getSub_category_id() {
        return sub_category_id;
    }

    public String getSub_category() {
        return sub_category;
    }
}
