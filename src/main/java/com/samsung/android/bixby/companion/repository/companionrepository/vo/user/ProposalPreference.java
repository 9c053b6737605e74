package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProposalPreference {

    @a
    @c_2(value = "capsuleId")
    private String capsuleId;

    /**
     * capsuleName has no annotations and is left out of equals and hashCode, so setting it never
     * changes equality.
     */
    private String capsuleName;
    @a
    @c_2(value = "group")
    private String group;

    @a
    @c_2(value = "iconUrl")
    private String iconUrl;

    @a
    @c_2(value = "id")
    private String id;

    @a
    @c_2(value = "state")
    private String state;

    @a
    @c_2(value = "timeStamp")
    private long timeStamp;

    @a
    @c_2(value = "value")
    private String value;

    @a
    @c_2(value = "actionList")
    private List<Map<String, String>> actionList;

    /**
     * Compares id, group, value, state, actionList, capsuleId and iconUrl; timeStamp and
     * capsuleName are ignored. Unlike Preference, actionList counts here.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProposalPreference)) {
            return false;
        }
        ProposalPreference rhs = (ProposalPreference) obj;
        return new l.a.a.b.i.c_2().g(this.id, rhs.id).g(this.group, rhs.group).g(this.value, rhs.value).g(this.state, rhs.state).g(this.actionList, rhs.actionList).g(this.capsuleId, rhs.capsuleId).g(this.iconUrl, rhs.iconUrl).v();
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

    /**
     * Hashes exactly the seven fields equals compares; keep both lists in step when adding a
     * field.
     */
    public int hashCode() {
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
