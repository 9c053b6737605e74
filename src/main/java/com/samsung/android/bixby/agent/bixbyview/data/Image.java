package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image of an image list, picker or lightbox: a remote url or a local path.
 */
public class Image {

    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("path")
    public String path;
    /**
     * The reference the picker sends back for this image when it is selected.
     */
    @Expose
    @SerializedName("ref")
    public String ref;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getRef() {
        return ref;
    }

}
