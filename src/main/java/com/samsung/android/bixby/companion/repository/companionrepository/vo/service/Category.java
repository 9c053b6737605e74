/*
 * Describes one category from a service's category list: its id, its name, example utterances and
 * two capsule lists, one of display items and one of simple capsules. Every field is marked
 * @Expose, so a Gson instance that excludes unannotated fields still reads and writes all of them.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.common.vo.capsule.service.CapsuleDisplayItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Category {
    @Expose
    @SerializedName("capsuleDisplayList")
    private List<CapsuleDisplayItem> capsuleDisplayList;
    /**
     * Has a getter but no setter, so within this class it is filled only by deserialization.
     */
    @Expose
    @SerializedName("capsuleSimpleList")
    private List<CapsuleSimple> capsuleSimpleList;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("utteranceList")
    private List<String> utteranceList;

    public Category() {
    }

    public List<CapsuleDisplayItem> getCapsuleDisplayList() {
        return capsuleDisplayList;
    }

    public List<CapsuleSimple> getCapsuleSimpleList() {
        return capsuleSimpleList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public List<String> getUtteranceList() {
        return utteranceList;
    }

    public void setCapsuleDisplayList(List<CapsuleDisplayItem> capsuleDisplayList) {
        this.capsuleDisplayList = capsuleDisplayList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUtteranceList(List<String> utteranceList) {
        this.utteranceList = utteranceList;
    }

    /**
     * Lists only categoryId and name. Each label and its value are appended as separate unnamed
     * entries, so the builder's default style shows them comma-separated inside brackets after the
     * class name and identity hash.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("\ncategoryId:\t").append(categoryId)
                .append("\nname:\t").append(name)
                .toString();
    }
}
