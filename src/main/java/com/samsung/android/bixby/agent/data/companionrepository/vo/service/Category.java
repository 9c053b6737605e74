/*
 * Gson data holder for one category: its id and name, sample utterances, and two lists of its
 * capsules in different forms, CapsuleSimple and CapsuleDisplayItem. Its toString reports only the
 * id and name.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplayItem;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimple;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Category {
    @Expose
    @SerializedName("categoryId")
    public String categoryId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("utteranceList")
    public List<String> utteranceList = null;

    /**
     * This list has a getter but no setter, so it is filled only by deserialization or by direct
     * field access.
     */
    @Expose
    @SerializedName("capsuleSimpleList")
    public List<CapsuleSimple> capsuleSimpleList = null;

    @Expose
    @SerializedName("capsuleDisplayList")
    public List<CapsuleDisplayItem> capsuleDisplayList = null;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getUtteranceList() {
        return utteranceList;
    }

    public void setUtteranceList(List<String> utteranceList) {
        this.utteranceList = utteranceList;
    }

    public List<CapsuleSimple> getCapsuleSimpleList() {
        return capsuleSimpleList;
    }

    public List<CapsuleDisplayItem> getCapsuleDisplayList() {
        return capsuleDisplayList;
    }

    public void setCapsuleDisplayList(List<CapsuleDisplayItem> capsuleDisplayList) {
        this.capsuleDisplayList = capsuleDisplayList;
    }

    @Override
    public String toString() {
        // ToStringBuilder.append(Object) adds each argument as its own unnamed entry, so the label
        // strings become values too. For id "c1" and name "Music" the output is roughly
        // Category@hash[\ncategoryId:\t,c1,\nname:\t,Music], with real newlines and tabs.
        return new ToStringBuilder(this)
                .append("\ncategoryId:\t").append(categoryId)
                .append("\nname:\t").append(name)
                .toString();
    }
}
