/*
 * Pairs a category id with a capsule id and gives value equality on those two strings, so
 * instances can serve as keys in hash-based collections; equals and hashCode use the same two
 * fields.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class UserCategory {

    @SerializedName("categoryId")
    @Expose
    public String categoryId;

    @SerializedName("capsuleId")
    @Expose
    public String capsuleId;

    /**
     * Either id may be null, and both equals and hashCode accept nulls.
     */
    public UserCategory(String categoryId, String capsuleId) {
        this.categoryId = categoryId;
        this.capsuleId = capsuleId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals. Because those fields have public setters,
        // changing one after the object is stored in a HashSet or HashMap changes its hash and
        // breaks lookup.
        return Objects.hash(categoryId, capsuleId);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Uses instanceof, so an instance of a subclass can equal a UserCategory.
        if (!(o instanceof UserCategory)) {
            return false;
        }

        UserCategory userCategory = (UserCategory) o;

        // EqualsBuilder compares each pair with equals and treats two nulls as equal; the result
        // is true only when both pairs match.
        final EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.categoryId, userCategory.categoryId);
        builder.append(this.capsuleId, userCategory.capsuleId);
        return builder.isEquals();
    }

}
