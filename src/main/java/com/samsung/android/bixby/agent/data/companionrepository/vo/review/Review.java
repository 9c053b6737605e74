/*
 * Holds a Gson-mapped user review: id, name, comment text, a float rating, a deleted flag with an
 * int cause, and created and modified times as longs. Identity rests on the id alone. Both equals
 * and hashCode look only at mId, so two reviews with the same id count as equal in sets and maps
 * even when their text or rating differ. toString prints a short block, and ReviewDetail.toString
 * joins these blocks together.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Review {

    @SerializedName("id") @Expose private String mId;
    @SerializedName("name") @Expose private String mName;
    @SerializedName("comment") @Expose private String mComment;
    @SerializedName("rating") @Expose private float mRating;
    @SerializedName("isDeleted") @Expose private boolean mIsDeleted;
    /**
     * A plain int that stays 0 when absent. The code gives no meaning to particular values.
     */
    @SerializedName("causeByDeleted") @Expose private int mCauseByDeleted;
    @SerializedName("createdAt") @Expose private long mCreatedAt;
    @SerializedName("modifiedAt") @Expose private long mModifiedAt;

    /**
     * This is the only constructor, and there is no no-argument one. Gson therefore builds
     * instances without running it, and fields absent from the JSON stay null, 0 or false.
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

    /**
     * Compares ids with Objects.equals, so two reviews whose ids are both null are equal. The
     * instanceof test also admits subclasses.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof Review)) return false;
        Review item = (Review) obj;
        return Objects.equals(mId, item.mId);
    }

    public int getCauseByDeleted() {
        return mCauseByDeleted;
    }

    public String getComment() {
        return mComment;
    }

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public String getId() {
        return mId;
    }

    public long getModifiedAt() {
        return mModifiedAt;
    }

    public String getName() {
        return mName;
    }

    public float getRating() {
        return mRating;
    }

    /**
     * The hash is built only from mId, which keeps it consistent with equals. Changing the id
     * after a review is put into a HashSet or used as a HashMap key makes that entry impossible to
     * find again.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mId, mId);
    }

    public boolean isDeleted() {
        return mIsDeleted;
    }

    public void setCauseByDeleted(int causeByDeleted) {
        mCauseByDeleted = causeByDeleted;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setCreatedAt(long createdAt) {
        mCreatedAt = createdAt;
    }

    public void setDeleted(boolean isDeleted) {
        mIsDeleted = isDeleted;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setModifiedAt(long modifiedAt) {
        mModifiedAt = modifiedAt;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setRating(float rating) {
        mRating = rating;
    }

    /**
     * Prints id, name, comment and rating after a separator line, and leaves out the deleted state
     * and the times. Null fields print as "null".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("\n=========")
                .append("\nid:\t").append(getId())
                .append("\nname:\t").append(getName())
                .append("\ncomment:").append(getComment())
                .append("\nrating:").append(getRating());
        return builder.toString();
    }
}
