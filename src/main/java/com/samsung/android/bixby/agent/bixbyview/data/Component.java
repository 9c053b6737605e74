package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.bixbyview.base.BaseImageListComponent;

import java.util.List;

/**
 * A component sent on its own, outside a layout, such as a list of images.
 */
public class Component implements BaseImageListComponent {

    @Expose
    @SerializedName("images")
    public List<Image> images = null;
    @Expose
    @SerializedName("size")
    public String size;

    @Override
    public List<Image> getImages() {
        return images;
    }

    @Override
    public String getSize() {
        return size;
    }
}
