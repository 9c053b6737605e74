/*
 * Holds a Gson-mapped set of notifications: the items array as Notification objects, an item
 * count, a total count, and a string-to-string map read from cancelingTopic. Nothing ties
 * itemCount to the list size or totalCount to itemCount.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class NotificationList {
    /**
     * The map stays null when cancelingTopic is absent, and the getter hands out the stored map
     * itself rather than a copy.
     */
    @SerializedName("cancelingTopic") @Expose private Map<String, String> mCancelingTopic;
    /**
     * Both counts are primitive ints and stay 0 when absent from the payload, unlike the list and
     * the map, which stay null.
     */
    @SerializedName("itemCount") @Expose private int mItemCount;
    @SerializedName("items") @Expose private List<Notification> mNotificationItemList;
    @SerializedName("totalCount") @Expose private int mTotalCount;

    public Map<String, String> getCancelingTopic() {
        return mCancelingTopic;
    }

    public int getItemCount() {
        return mItemCount;
    }

    public List<Notification> getNotificationItemList() {
        return mNotificationItemList;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setCancelingTopic(Map<String, String> mCancelingTopic) {
        this.mCancelingTopic = mCancelingTopic;
    }

    public void setItemCount(int mItemCount) {
        this.mItemCount = mItemCount;
    }

    public void setNotificationItemList(List<Notification> mNotificationItemList) {
        this.mNotificationItemList = mNotificationItemList;
    }

    public void setTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }
}
