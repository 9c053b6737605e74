/*
 * Holds one tip record read from JSON by Gson, and each field is bound to its JSON key through
 * @SerializedName. Plain getters and setters expose the fields. Two derived getters choose between
 * a primary and a secondary image URL or text color. equals compares every field except
 * description, while hashCode hashes a subset of those fields, so equal tips always share a hash.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.tips;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Tip {

    /**
     * Boxed, so a missing "id" key leaves it null rather than 0; equals and hashCode both handle
     * null through Objects.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("groupId")
    @Expose
    public int groupId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("deepLink")
    @Expose
    public String deepLink;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
    @SerializedName("imageUrl2")
    @Expose
    public String imageUrl2;
    /**
     * The JSON key is "order", not the field name, so renaming the field keeps the mapping but
     * changing the annotation does not.
     */
    @SerializedName("order")
    @Expose
    public int ordering;
    @SerializedName("displayTarget")
    @Expose
    public int displayTarget;
    /**
     * Boxed like id, so it is null when the key is absent, and callers that unbox it must check
     * for null first.
     */
    @SerializedName("test")
    @Expose
    public Boolean test;
    @SerializedName("textColor")
    @Expose
    public String textColor;
    @SerializedName("textColor2")
    @Expose
    public String textColor2;
    @SerializedName("languageCode")
    @Expose
    public String languageCode;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("startTime")
    @Expose
    public long mStartTime;
    @SerializedName("endTime")
    @Expose
    public long mEndTime;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    /**
     * Prefers imageUrl2 and falls back to imageUrl when imageUrl2 is null or empty, per
     * TextUtils.isEmpty. Example: imageUrl "a" with imageUrl2 "" gives "a", and imageUrl2 "b"
     * gives "b". When both are empty the result is imageUrl as it stands, which may be null.
     */
    public String getRepresentativeImageUrl() {
        return TextUtils.isEmpty(imageUrl2) ? imageUrl : imageUrl2;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getDisplayTarget() {
        return displayTarget;
    }

    public void setDisplayTarget(int displayTarget) {
        this.displayTarget = displayTarget;
    }

    public Boolean getTest() {
        return test;
    }

    public void setTest(Boolean test) {
        this.test = test;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor2() {
        return textColor2;
    }

    public void setTextColor2(String textColor2) {
        this.textColor2 = textColor2;
    }

    /**
     * Same rule as getRepresentativeImageUrl: textColor2 wins unless it is null or empty, and
     * otherwise textColor is returned unchanged, even if it is empty too.
     */
    public String getRepresentativeTextColor() {
        return TextUtils.isEmpty(textColor2) ? textColor : textColor2;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    @Override
    public int hashCode() {
        // Hashes only seven of the fields that equals compares, which keeps the contract: equal
        // tips share these values and so share a hash. Any field added here must also be compared
        // in equals.
        return Objects.hash(id, groupId, title, deepLink, mStartTime, mEndTime, languageCode);
    }

    @Override
    public String toString() {
        // Multi-line dump for logging, with a separator header and one tab-separated label per
        // field; ordering is labelled "order" to match its JSON key.
        return "\n=========\n"
                + "id:\t" + id + "\n"
                + "groupId:\t" + groupId + "\n"
                + "title:\t" + title + "\n"
                + "deepLink:\t" + deepLink + "\n"
                + "imageUrl:\t" + imageUrl + "\n"
                + "imageUrl2:\t" + imageUrl2 + "\n"
                + "order:\t" + ordering + "\n"
                + "displayTarget:\t" + displayTarget + "\n"
                + "test:\t" + test + "\n"
                + "textColor:\t" + textColor + "\n"
                + "textColor2:\t" + textColor2 + "\n"
                + "languageCode:\t" + languageCode + "\n"
                + "description:\t" + description + "\n"
                + "startTime:\t" + mStartTime + "\n"
                + "endTime:\t" + mEndTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals a plain Tip.
        if (o == null || Tip.class != o.getClass()) return false;

        Tip tip = (Tip) o;
        // True only when every listed field matches; the primitive ints and longs are boxed for
        // Objects.equals. description is not compared, so tips that differ only in description are
        // equal.
        return !(!Objects.equals(id, tip.id) ||
                !Objects.equals(groupId, tip.groupId) ||
                !Objects.equals(title, tip.title) ||
                !Objects.equals(deepLink, tip.deepLink) ||
                !Objects.equals(imageUrl, tip.imageUrl) ||
                !Objects.equals(imageUrl2, tip.imageUrl2) ||
                !Objects.equals(ordering, tip.ordering) ||
                !Objects.equals(displayTarget, tip.displayTarget) ||
                !Objects.equals(test, tip.test) ||
                !Objects.equals(textColor, tip.textColor) ||
                !Objects.equals(textColor2, tip.textColor2) ||
                !Objects.equals(languageCode, tip.languageCode) ||
                !Objects.equals(mStartTime, tip.mStartTime) ||
                !Objects.equals(mEndTime, tip.mEndTime));
    }
}
