/*
 * Action result that Gson serializes under the keys isAvailable and packageInfos. The availability
 * flag is stored as the string "valid" or "invalid", not as a Boolean. The setter writes one of
 * these two constants, and the getter maps the string back to a Boolean.
 */
package com.samsung.android.bixby.agent.app.capsule.response

import com.google.gson.annotations.SerializedName
import com.samsung.android.bixby.agent.app.capsule.InstalledAppInfo
import com.samsung.android.bixby.agent.common.action.ActionResult

class CheckAvailableIUGRuleResult : ActionResult() {

    @SerializedName("isAvailable")
    private var isAvailable: String = AVAILABLE_INVALID

    @SerializedName("packageInfos")
    private var packageInfos: List<InstalledAppInfo> = EMPTY_PACKAGE_INFO

    /**
     * The match ignores case, so "VALID" gives true; any other text, including the default
     * "invalid", gives false.
     */
    fun getIsAvailable(): Boolean = isAvailable.equals(AVAILABLE_VALID, true)

    fun setIsAvailable(isAvailable: Boolean) {
        if (isAvailable) {
            this.isAvailable = AVAILABLE_VALID
        } else {
            this.isAvailable = AVAILABLE_INVALID
        }
    }

    fun setPackageInfos(packageInfos: List<InstalledAppInfo>) {
        this.packageInfos = packageInfos
    }

    companion object {
        const val AVAILABLE_VALID: String = "valid"
        const val AVAILABLE_INVALID: String = "invalid"
        val EMPTY_PACKAGE_INFO: List<InstalledAppInfo> = emptyList()
    }
}
