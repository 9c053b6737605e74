/*
 * Holds a JSON-mapped list of StaffPick entries and a total count, with Gson field names set by
 * the annotations. Equality, hashing and the string form all look only at the pick list, so
 * totalCount plays no part in any of them.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import org.apache.commons.lang3.builder.EqualsBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class StaffPickList {

    @SerializedName("staffPickList")
    @Expose
    private List<StaffPick> staffPickList = null;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    /**
     * Two instances holding equal pick lists are equal even when totalCount differs, for example 5
     * versus 9. hashCode uses the same single field, so the two stay consistent.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StaffPickList)) {
            return false;
        }
        StaffPickList rhs = (StaffPickList) o;
        return new EqualsBuilder().append(this.staffPickList, rhs.staffPickList).isEquals();
    }

    public List<StaffPick> getStaffPickList() {
        return this.staffPickList;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int hashCode() {
        return new HashCodeBuilder().append(this.staffPickList).toHashCode();
    }

    public void setStaffPickList(List<StaffPick> staffPickList) {
        this.staffPickList = staffPickList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this);
        toStringBuilder.append("staffPickList", this.staffPickList);
        return toStringBuilder.toString();
    }
}
