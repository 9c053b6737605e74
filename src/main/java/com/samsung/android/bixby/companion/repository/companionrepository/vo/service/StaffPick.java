package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;
import java.util.Objects;

import l.a.a.b.i.e_2;
import l.a.a.b.i.h_2;

public class StaffPick {
    private String bixbyLocale;
    @a
    @c_2("capsuleSimpleList")
    private List<CapsuleSimple> capsuleSimpleList;
    @a
    @c_2("groupId")
    private String groupId;
    @a
    @c_2("id")
    private String id;
    @a
    @c_2("title")
    private String title;

    /**
     * Requires an exact class match, so a subclass instance never equals a StaffPick. Compares
     * groupId, id, title and the capsule list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StaffPick staffPick = (StaffPick) o;

        return Objects.equals(groupId, staffPick.groupId) &&
                Objects.equals(id, staffPick.id) &&
                Objects.equals(title, staffPick.title) &&
                Objects.equals(capsuleSimpleList, staffPick.capsuleSimpleList);
    }

    public String getBixbyLocale() {
        return bixbyLocale;
    }

    public List<CapsuleSimple> getCapsuleSimpleList() {
        return capsuleSimpleList;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Hashes the same four fields as equals. Add any new field to both methods or to neither.
     */
    @Override
    public int hashCode() {
        return new e_2().g(groupId).g(id).g(title).g(capsuleSimpleList).z();
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.bixbyLocale = bixbyLocale;
    }

    public void setCapsuleSimpleList(List<CapsuleSimple> capsuleSimpleList) {
        this.capsuleSimpleList = capsuleSimpleList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the four compared fields by name. bixbyLocale is omitted.
     */
    @Override
    public String toString() {
        return new h_2(this)
                .e("groupId", groupId)
                .e("id", id)
                .e("title", title)
                .e("capsuleSimpleList", capsuleSimpleList)
                .toString();
    }
}
