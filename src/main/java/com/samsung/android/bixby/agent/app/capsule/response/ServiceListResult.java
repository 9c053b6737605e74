/*
 * Wraps a list of ServiceItem entries, serialized under the key list.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.common.action.ActionResult;

import java.util.List;

public class ServiceListResult extends ActionResult {
    @SerializedName("list")
    private List<ServiceItem> mServiceItemList;

    public ServiceListResult(List<ServiceItem> capsules) {
        mServiceItemList = capsules;
        // State becomes Fail for an empty list and Success otherwise; a null list throws
        // NullPointerException here.
        setState(mServiceItemList.isEmpty()?"Fail":"Success");
    }
}
