/*
 * Gson-serializable pairing of one server locale with its list of server profile names.
 */
package com.samsung.android.bixby.wear.setting.sync

import com.google.gson.annotations.SerializedName

data class CompanionVoiceStyle(
    @SerializedName("serverLocale")
    var mServerLocale: String,
    @SerializedName("serverProfiles")
    var mServerProfiles: List<String>
) {
}
