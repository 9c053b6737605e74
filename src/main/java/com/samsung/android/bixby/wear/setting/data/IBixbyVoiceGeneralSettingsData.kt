package com.samsung.android.bixby.wear.setting.data

import java.util.Locale

/**
 * Read-only voice settings. Both values are non-null.
 */
interface IBixbyVoiceGeneralSettingsData {
    /**
     * Fetches style value
     * @return The voice style
     */
    val bixbyStyleValue: String

    val bixbyVoiceLocale: Locale
}
