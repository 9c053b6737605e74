/*
 * A curated group of capsules: a group id, its own id, a title and a list of CapsuleSimple
 * entries, all filled by Gson. bixbyLocale is outside the JSON mapping. equals, hashCode and
 * toString use the other four fields and leave bixbyLocale out, so two picks that differ only in
 * locale are equal and hash the same.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimple;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class StaffPick {
    @Expose
    @SerializedName("groupId")
    public String groupId;

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("capsuleSimpleList")
    public List<CapsuleSimple> capsuleSimpleList = null;

    public String bixbyLocale;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CapsuleSimple> getCapsuleSimpleList() {
        return capsuleSimpleList;
    }

    public void setCapsuleSimpleList(List<CapsuleSimple> capsuleSimpleList) {
        this.capsuleSimpleList = capsuleSimpleList;
    }

    public String getBixbyLocale() {
        return bixbyLocale;
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.bixbyLocale = bixbyLocale;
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

    @Override
    public int hashCode() {
        // HashCodeBuilder's default seed and multiplier combine the same four fields that equals
        // compares, so equal picks always get the same hash.
        return new HashCodeBuilder()
                .append(groupId)
                .append(id)
                .append(title)
                .append(capsuleSimpleList)
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj)  return true ;

        if (obj == null)  return false ;

        // Requires an exact class match, unlike instanceof, so an instance of a StaffPick subclass
        // never equals a plain StaffPick.
        if (obj.getClass() == StaffPick.class ) {
            StaffPick response = (StaffPick)obj ;
            // Objects.equals treats two nulls as equal, so picks whose titles are both null can
            // still match, and the lists are compared element by element.
            if (Objects.equals(this.groupId,            response.groupId) &&
                Objects.equals(this.id,                 response.id) &&
                Objects.equals(this.title,              response.title) &&
                Objects.equals(this.capsuleSimpleList,  response.capsuleSimpleList) ) {
                return true ;
            } else {
                return false ;
            }
        } else {
            return false ;
        }
    }
}
