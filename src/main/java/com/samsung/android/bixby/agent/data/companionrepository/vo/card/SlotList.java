/*
 * Holds one page of slots from the JSON: the total and returned counts, a user segment string, and
 * the Slot list under "items". Equality is by value over these fields.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class SlotList {

    @Expose
    @SerializedName("totalCount")
    public int mTotalCount;
    @Expose
    @SerializedName("itemCount")
    public int mItemCount;
    @Expose
    @SerializedName("userSegment")
    public String mUserSegment;
    /**
     * Stays null until Gson fills it or setSlots is called, so a missing "items" key leaves it
     * null rather than empty.
     */
    @Expose
    @SerializedName("items")
    public List<Slot> mSlots = null;

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public int getItemCount() {
        return mItemCount;
    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    public String getUserSegment() {
        return mUserSegment;
    }

    public void setUserSegment(String userSegment) {
        mUserSegment = userSegment;
    }

    public List<Slot> getSlots() {
        return mSlots;
    }

    public void setSlots(List<Slot> slots) {
        mSlots = slots;
    }

    /**
     * Hashes only the two counts and the segment. Because equals checks those same fields plus
     * mSlots, equal lists still always produce equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mTotalCount, mItemCount, mUserSegment);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals a SlotList. mSlots is
        // compared with List.equals, and Slot does not override equals, so two slot lists match
        // only when they hold the same Slot instances in the same order.
        if (o == null || SlotList.class != o.getClass()) {
            return false;
        }
        SlotList slotList = (SlotList) o;
        return mTotalCount == slotList.mTotalCount
                && mItemCount == slotList.mItemCount
                && Objects.equals(mUserSegment, slotList.mUserSegment)
                && Objects.equals(mSlots, slotList.mSlots);
    }
}
