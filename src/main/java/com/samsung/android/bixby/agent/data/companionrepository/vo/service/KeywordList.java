/*
 * Holds a keyword list along with the enabled capsules returned with it, and equality, hash code
 * and toString all depend only on the keyword list.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.EnabledCapsule;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class KeywordList {

    @Expose
    @SerializedName("capsuleList")
    public List<EnabledCapsule> capsuleList = null;

    @Expose
    @SerializedName("keywordList")
    public List<String> keywordList = null;

    public List<EnabledCapsule> getCapsuleList() {
        return capsuleList;
    }

    public void setCapsuleList(List<EnabledCapsule> capsuleList) {
        this.capsuleList = capsuleList;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("keywordList", keywordList)
                .toString();
    }

    /**
     * Built from keywordList alone to stay consistent with equals, so two objects that differ only
     * in capsuleList hash alike.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(keywordList)
                .toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof lets an instance of a subclass compare equal, and it gives false for null.
        if ((o instanceof KeywordList) == false) {
            return false;
        }
        KeywordList rhs = ((KeywordList) o);
        // EqualsBuilder compares the lists with List.equals, element by element and in order, so
        // ["a","b"] equals ["a","b"] but not ["b","a"]; two null lists are equal.
        return new EqualsBuilder()
                .append(this.keywordList, rhs.keywordList)
                .isEquals();
    }
}
