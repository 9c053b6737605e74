package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

import l.a.a.b.i.e_2;
import l.a.a.b.i.h_2;

public class StaffPickList {

    @c_2("staffPickList")
    @a
    private List<StaffPick> staffPickList = null;

    @c_2("totalCount")
    @a
    private int totalCount;

    /**
     * Equality looks only at staffPickList; totalCount is ignored, so two objects with different
     * counts compare equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StaffPickList)) {
            return false;
        }
        StaffPickList rhs = (StaffPickList) o;
        return new l.a.a.b.i.c_2().g(this.staffPickList, rhs.staffPickList).v();
    }

    public List<StaffPick> getStaffPickList() {
        return this.staffPickList;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    /**
     * Hashes the same single field that equals compares, so equal objects hash alike; add any new
     * field to both.
     */
    public int hashCode() {
        return new e_2().g(this.staffPickList).z();
    }

    public void setStaffPickList(List<StaffPick> staffPickList) {
        this.staffPickList = staffPickList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String toString() {
        h_2 toStringBuilder = new h_2(this);
        toStringBuilder.e("staffPickList", this.staffPickList);
        return toStringBuilder.toString();
    }
}
