/*
 * Holds one user review, either as Gson maps it from JSON or as callers build it through the
 * eight-argument constructor. Equality and hashing both depend only on the id, so two reviews with
 * the same id match even when their rating, comment or timestamps differ. Hash-based sets and maps
 * therefore treat them as the same entry.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Review {
    @SerializedName("causeByDeleted")
    @Expose
    private int mCauseByDeleted;
    @SerializedName("comment")
    @Expose
    private String mComment;
    /**
     * createdAt and modifiedAt are primitive longs, so a missing key leaves 0.
     */
    @SerializedName("createdAt")
    @Expose
    private long mCreatedAt;
    @SerializedName("id")
    @Expose
    private String mId;
    @SerializedName("isDeleted")
    @Expose
    private boolean mIsDeleted;
    @SerializedName("modifiedAt")
    @Expose
    private long mModifiedAt;
    @SerializedName("name")
    @Expose
    private String mName;
    /**
     * No range is checked for the rating, so any value the JSON or a setter supplies is kept as
     * is.
     */
    @SerializedName("rating")
    @Expose
    private float mRating;

    /**
     * Assigns each argument to its field without checks. The class has no no-arg constructor, so
     * Gson by default skips this constructor when parsing and sets the fields directly.
     */
    public Review(String id, String name, String comment, float rating, boolean isDeleted, int causeByDeleted, long createdAt, long modifiedAt) {
        this.mId = id;
        this.mName = name;
        this.mComment = comment;
        this.mRating = rating;
        this.mIsDeleted = isDeleted;
        this.mCauseByDeleted = causeByDeleted;
        this.mCreatedAt = createdAt;
        this.mModifiedAt = modifiedAt;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses of Review. After this check only mId is compared, and
        // Objects.equals treats two null ids as equal, so two reviews built with null ids are
        // equal.
        if (o == null || !(o instanceof Review)) {
            return false;
        }
        return Objects.equals(this.mId, ((Review) o).mId);
    }

    public int getCauseByDeleted() {
        return this.mCauseByDeleted;
    }

    public String getComment() {
        return this.mComment;
    }

    public long getCreatedAt() {
        return this.mCreatedAt;
    }

    public String getId() {
        return this.mId;
    }

    public long getModifiedAt() {
        return this.mModifiedAt;
    }

    public String getName() {
        return this.mName;
    }

    public float getRating() {
        return this.mRating;
    }

    public int hashCode() {
        // The hash depends on mId alone, matching equals, so equal reviews always share a hash. A
        // null mId hashes without throwing.
        return Objects.hash(this.mId, this.mId);
    }

    public boolean isDeleted() {
        return this.mIsDeleted;
    }

    public void setCauseByDeleted(int causeByDeleted) {
        this.mCauseByDeleted = causeByDeleted;
    }

    public void setComment(String comment) {
        this.mComment = comment;
    }

    public void setCreatedAt(long createdAt) {
        this.mCreatedAt = createdAt;
    }

    public void setDeleted(boolean deleted) {
        this.mIsDeleted = deleted;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setModifiedAt(long modifiedAt) {
        this.mModifiedAt = modifiedAt;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setRating(float rating) {
        this.mRating = rating;
    }

    /**
     * Logs only id, name, comment and rating, each on its own line after a separator; the deletion
     * state and timestamps are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n=========");
        sb.append("\nid:\t");
        sb.append(this.mId);
        sb.append("\nname:\t");
        sb.append(this.mName);
        sb.append("\ncomment:");
        sb.append(this.mComment);
        sb.append("\nrating:");
        sb.append(this.mRating);
        return sb.toString();
    }
}
