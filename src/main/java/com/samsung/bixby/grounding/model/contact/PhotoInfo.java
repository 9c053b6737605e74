/*
 * Holds a contact photo's dimensions and its url as plain text; both start null and the setters
 * accept any value, null included.
 */
package com.samsung.bixby.grounding.model.contact;

public class PhotoInfo {

    private Dimensions dimensions;
    private String url;

    public Dimensions getDimensions() {
        return dimensions;
    }

    public String getUrl() {
        return url;
    }

    public void setDimensions(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
