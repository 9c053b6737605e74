/*
 * Holds a width and height pair; both read 0 until set, and nothing bounds them, so negative
 * values are stored as given.
 */
package com.samsung.bixby.grounding.model.contact;

/**
 * The size of a contact photo, in pixels.
 */
public class Dimensions {

    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
