/*
 * Represents one stored preference: an id, group, value, state, timestamp and action list bound to
 * JSON keys, plus a capsule id that is set separately. Equality and hashing use the same five
 * fields: id, group, value, state and capsuleId. Timestamp and action list therefore never affect
 * whether two preferences match.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import org.apache.commons.lang3.builder.EqualsBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Preference {

    /**
     * Unlike the other fields, it has no Gson annotations and so no explicit JSON key. Within this
     * class it is set only through setCapsuleId.
     */
    private String capsuleId;

    @Expose
    @SerializedName(value = "group")
    private String group;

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

    @Expose
    @SerializedName(value = "actionList")
    private List<Map<String, String>> actionList;

    /**
     * Compares the five fields one by one with EqualsBuilder, which treats two nulls as equal. For
     * example, two preferences that differ only in timeStamp, 100 versus 200, are equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference rhs = (Preference) obj;
        return new EqualsBuilder().append(this.id, rhs.id).append(this.group, rhs.group).append(this.value, rhs.value).append(this.state, rhs.state).append(this.capsuleId, rhs.capsuleId).isEquals();
    }

    public List<Map<String, String>> getActionList() {
        return this.actionList;
    }

    public String getCapsuleId() {
        return this.capsuleId;
    }

    public String getGroup() {
        return this.group;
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

    /**
     * Hashes exactly the fields that equals compares, so equal preferences get equal hashes, as
     * hash-based collections require.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.id, this.group, this.value, this.state, this.capsuleId});
    }

    public void setActionList(List<Map<String, String>> actionList) {
        this.actionList = actionList;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public void setGroup(String group) {
        this.group = group;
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
