/*
 * Uses the reset URL stored in preferences; everything else comes from MemberApiConfig.
 */
package com.samsung.android.bixby.companion.repository.common.network.config

import com.samsung.android.bixby.companion.repository.common.utils.PrefUtils

class ResetApiConfig : MemberApiConfig() {
    override fun getServerUrl(): String = PrefUtils.getString("reset_preference", "reset_url")
}
