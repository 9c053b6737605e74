/*
 * Request body that adds a category id to the device info kept by DeviceFetchRequestBody; Gson
 * also serializes the fields declared in the parent class.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.DeviceFetchRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

public class CategoryFetchRequestBody extends DeviceFetchRequestBody {

    @SerializedName("categoryId")
    public String mCategoryId;

    public CategoryFetchRequestBody(String categoryId, TargetDeviceInfo deviceInfo) {
        // The device info goes to the parent constructor, which Java requires to run before
        // mCategoryId is set.
        super(deviceInfo);
        mCategoryId = categoryId;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }
}
