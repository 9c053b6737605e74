package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.bixbyview.base.BaseListComponent;

import java.util.List;

/**
 * One section of a layout: a title and the contents shown under it.
 */
public class Section implements BaseListComponent {

    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("contents")
    public List<Content> contents = null;

    public String getTitle() {
        return title;
    }

    @Override
    public List<Content> getContents() {
        return contents;
    }
}
