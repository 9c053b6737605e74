// Stand-in for the maker's mobile service SDK profile result, which no registry serves: the status of
// a profile request and the profile it read (null on failure).
package com.samsung.android.sdk.mobileservice.profile.result;

import com.samsung.android.sdk.mobileservice.common.result.CommonResultStatus;
import com.samsung.android.sdk.mobileservice.profile.Profile;

public class ProfileResult {
    private final CommonResultStatus status;
    private final Profile result;

    public ProfileResult(CommonResultStatus status, Profile result) {
        this.status = status;
        this.result = result;
    }

    public CommonResultStatus getStatus() {
        return status;
    }

    public Profile getResult() {
        return result;
    }
}
