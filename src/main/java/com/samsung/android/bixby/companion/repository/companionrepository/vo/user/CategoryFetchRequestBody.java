/*
 * Extends the device fetch request body with a category id, sent under the categoryId key.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.DeviceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

public class CategoryFetchRequestBody extends DeviceFetchRequestBody {

    @SerializedName("categoryId")
    private String mCategoryId;

    /**
     * Hands the device info to the superclass constructor first, as Java requires, before storing
     * the category id. Nothing here rejects a null id.
     */
    public CategoryFetchRequestBody(String categoryId, TargetDeviceInfo deviceInfo) {
        super(deviceInfo);
        this.mCategoryId = categoryId;
    }

    public String getCategoryId() {
        return this.mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }
}
