/*
 * Extends the device fetch request body with a single flag, sent under the isDefault key.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.DeviceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

public class CategoryUpdateRequestBody extends DeviceFetchRequestBody {

    @SerializedName("isDefault")
    private boolean mIsDefault;

    /**
     * Passes the device info to the superclass before storing the flag.
     */
    public CategoryUpdateRequestBody(boolean isDefault, TargetDeviceInfo deviceInfo) {
        super(deviceInfo);
        this.mIsDefault = isDefault;
    }

    /**
     * The JSON key comes from the field's annotation, not from this getter's name.
     */
    public boolean isDefault() {
        return this.mIsDefault;
    }

    public void setDefault(boolean isDefault) {
        this.mIsDefault = isDefault;
    }
}
