/*
 * Request body pairing a quick command with device types and a two-letter language code, using
 * Gson field names.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo

import com.google.gson.annotations.SerializedName
import java.util.Locale

class PostQuickCommandBody (
    bixbyLocale: String,
    quickCommandSimple: QuickCommandSimple,
    deviceType: List<String>
) {
    @SerializedName("bixbyDeviceTypes")
    val bixbyDeviceTypes = deviceType

    /**
     * An empty locale becomes "en-US", so the code is "en", and "ko-KR" gives "ko".
     */
    @SerializedName("languageCode")
    val languageCode = bixbyLocale.ifEmpty { Locale.US.toLanguageTag() }.substring(0, 2)

    @SerializedName("quickCmd")
    val quickCmd = quickCommandSimple
}
