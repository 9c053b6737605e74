package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Preference {

    /**
     * capsuleId lacks the annotations every other field has, yet it still takes part in equals and
     * hashCode.
     */
    private String capsuleId;

    @a
    @c_2(value = "group")
    private String group;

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
     * Compares id, group, value, state and capsuleId only; timeStamp and actionList are ignored,
     * so the same entry at two times is equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference rhs = (Preference) obj;
        return new l.a.a.b.i.c_2().g(this.id, rhs.id).g(this.group, rhs.group).g(this.value, rhs.value).g(this.state, rhs.state).g(this.capsuleId, rhs.capsuleId).v();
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
     * Hashes the same five fields equals compares; Objects.hash accepts nulls. Change both methods
     * together.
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
