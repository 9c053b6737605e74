/*
 * Represents one proposed preference read from JSON: capsule id, group, icon URL, id, state,
 * timestamp, value and action list. It also holds a capsule name that carries no Gson annotations.
 * Equality and hashing share seven fields, adding actionList and iconUrl to the ones Preference
 * uses, and leave out timeStamp and capsuleName.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import org.apache.commons.lang3.builder.EqualsBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProposalPreference {

    @Expose
    @SerializedName(value = "capsuleId")
    private String capsuleId;

    /**
     * Without annotations this field has no explicit JSON key. The class sets it only through
     * setCapsuleName, and it has no effect on equals or hashCode.
     */
    private String capsuleName;
    @Expose
    @SerializedName(value = "group")
    private String group;

    @Expose
    @SerializedName(value = "iconUrl")
    private String iconUrl;

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "state")
    private String state;

    @Expose
    @SerializedName(value = "timeStamp")
    private long timeStamp;

    @Expose
    @SerializedName(value = "value")
    private String value;

    /**
     * Each entry maps string keys to string values. Lists compare element by element in order, so
     * the same actions in a different order make two proposals unequal.
     */
    @Expose
    @SerializedName(value = "actionList")
    private List<Map<String, String>> actionList;

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProposalPreference)) {
            return false;
        }
        ProposalPreference rhs = (ProposalPreference) obj;
        // EqualsBuilder delegates to each field's own equals, so actionList is compared entry by
        // entry. Two proposals that differ only in capsuleName still compare equal.
        return new EqualsBuilder().append(this.id, rhs.id).append(this.group, rhs.group).append(this.value, rhs.value).append(this.state, rhs.state).append(this.actionList, rhs.actionList).append(this.capsuleId, rhs.capsuleId).append(this.iconUrl, rhs.iconUrl).isEquals();
    }

    public List<Map<String, String>> getActionList() {
        return this.actionList;
    }

    public String getCapsuleId() {
        return this.capsuleId;
    }

    public String getCapsuleName() {
        return this.capsuleName;
    }

    public String getGroup() {
        return this.group;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getId() {
        return this.id;
    }

    public String getState() {
        return this.state;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public String getValue() {
        return this.value;
    }

    public int hashCode() {
        // Covers the same seven fields as equals, so equal proposals always get equal hashes.
        return Objects.hash(new Object[]{this.id, this.group, this.value, this.state, this.actionList, this.capsuleId, this.iconUrl});
    }

    public void setActionList(List<Map<String, String>> actionList) {
        this.actionList = actionList;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public void setCapsuleName(String capsuleName) {
        this.capsuleName = capsuleName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
