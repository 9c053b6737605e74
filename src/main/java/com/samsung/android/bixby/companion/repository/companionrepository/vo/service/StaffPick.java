/*
 * Describes one curated group of capsules with an id, a group id, a title and a capsule list read
 * from JSON, plus a locale field kept outside the JSON mapping. Equality, hashing and text output
 * all use the same four JSON fields and ignore the locale.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class StaffPick {
    private String bixbyLocale;
    @Expose
    @SerializedName("capsuleSimpleList")
    private List<CapsuleSimple> capsuleSimpleList;
    @Expose
    @SerializedName("groupId")
    private String groupId;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares runtime classes rather than using instanceof, so a subclass instance never
        // equals a StaffPick.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StaffPick staffPick = (StaffPick) o;

        // Two picks with different locales are still equal when these four fields match.
        return Objects.equals(groupId, staffPick.groupId) &&
                Objects.equals(id, staffPick.id) &&
                Objects.equals(title, staffPick.title) &&
                Objects.equals(capsuleSimpleList, staffPick.capsuleSimpleList);
    }

    public String getBixbyLocale() {
        return bixbyLocale;
    }

    public List<CapsuleSimple> getCapsuleSimpleList() {
        return capsuleSimpleList;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Feeds the same four fields as equals into HashCodeBuilder, so equal picks get equal hash
        // codes.
        return new HashCodeBuilder().append(groupId).append(id).append(title).append(capsuleSimpleList).toHashCode();
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.bixbyLocale = bixbyLocale;
    }

    public void setCapsuleSimpleList(List<CapsuleSimple> capsuleSimpleList) {
        this.capsuleSimpleList = capsuleSimpleList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("groupId", groupId)
                .append("id", id)
                .append("title", title)
                .append("capsuleSimpleList", capsuleSimpleList)
                .toString();
    }
}
