/*
 * Holds one pairing of a category id with a capsule id, which Gson maps to the JSON keys
 * categoryId and capsuleId. Equality and hashing use exactly these two fields. A stored instance
 * can therefore serve as a set member or map key only while neither setter is called on it.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;

import java.util.Objects;

public class UserCategory {
    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("capsuleId")
    @Expose
    private String capsuleId;

    public UserCategory(String categoryId, String capsuleId) {
        this.categoryId = categoryId;
        this.capsuleId = capsuleId;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;

        if (!(obj instanceof UserCategory)) return false;

        UserCategory category = (UserCategory) obj;
        // EqualsBuilder counts two null ids as matching, so (null, "a") equals (null, "a"). A null
        // on one side only makes the result false.
        return new EqualsBuilder().append(this.categoryId, category.categoryId).
                append(this.capsuleId, category.capsuleId).isEquals();

    }

    /**
     * @return The capsuleId
     */
    public String getCapsuleId() {
        return capsuleId;
    }

    /**
     * @param capsuleId The capsuleId
     */
    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    /**
     * @return The categoryId
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * @param categoryId The categoryId
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes;
        // Objects.hash accepts null ids.
        return Objects.hash(categoryId, capsuleId);
    }
}
