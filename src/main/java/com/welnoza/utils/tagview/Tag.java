package com.welnoza.utils.tagview;

/**
 * One chip of a TagView. Sizes are in dp (text in sp); colours are ARGB ints; drawable_left is a
 * drawable resource id, 0 for none.
 */
public class Tag {
    public String text;
    public int tagTextColor = 0xFF000000;
    public float tagTextSize = 14f;
    public int layoutColor = 0x00000000;
    public int layoutBorderColor = 0xFF000000;
    public float layoutBorderSize = 0f;
    public int drawable_left = 0;
    /** Kept for callers; chips are not selectable. */
    public int isSelected = 0;

    public Tag(String text) {
        this.text = text;
    }
}
