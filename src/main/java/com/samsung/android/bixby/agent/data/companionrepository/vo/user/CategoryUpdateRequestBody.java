/*
 * Request body that pairs a default flag with the device info held by DeviceFetchRequestBody,
 * whose fields Gson serializes alongside it.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.DeviceFetchRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

public class CategoryUpdateRequestBody extends DeviceFetchRequestBody {

    /**
     * Primitive, so it is always written as true or false and never left out the way a null field
     * would be.
     */
    @SerializedName("isDefault")
    public boolean mIsDefault;

    public CategoryUpdateRequestBody(boolean isDefault, TargetDeviceInfo deviceInfo) {
        super(deviceInfo);
        mIsDefault = isDefault;
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    public void setDefault(boolean aDefault) {
        mIsDefault = aDefault;
    }
}
