/*
 * Holds one page of notifications as Gson maps it: the items list, two counts, and a
 * string-to-string map under "cancelingTopic". Values are stored exactly as received, so nothing
 * here ties itemCount to the list size or keeps it at or below totalCount.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class NotificationList {
    @SerializedName("cancelingTopic")
    @Expose
    private Map<String, String> mCancelingTopic;
    @SerializedName("itemCount")
    @Expose
    private int mItemCount;
    /**
     * This is null when the response has no "items" key, so callers must check for null as well as
     * for an empty list before iterating.
     */
    @SerializedName("items")
    @Expose
    private List<Notification> mNotificationItemList;
    @SerializedName("totalCount")
    @Expose
    private int mTotalCount;

    /**
     * The map is returned as stored, so changes a caller makes through it are seen by every other
     * holder of this object.
     */
    public Map<String, String> getCancelingTopic() {
        return this.mCancelingTopic;
    }

    public int getItemCount() {
        return this.mItemCount;
    }

    public List<Notification> getNotificationItemList() {
        return this.mNotificationItemList;
    }

    public int getTotalCount() {
        return this.mTotalCount;
    }

    public void setCancelingTopic(Map<String, String> cancelingTopic) {
        this.mCancelingTopic = cancelingTopic;
    }

    public void setItemCount(int itemCount) {
        this.mItemCount = itemCount;
    }

    public void setNotificationItemList(List<Notification> notificationItemList) {
        this.mNotificationItemList = notificationItemList;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }
}
