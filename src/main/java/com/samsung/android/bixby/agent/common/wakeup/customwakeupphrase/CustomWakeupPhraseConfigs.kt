/*
 * Serializable root that holds one custom wake-up phrase configuration per locale.
 */
package com.samsung.android.bixby.agent.common.wakeup.customwakeupphrase

import kotlinx.serialization.Serializable

@Serializable
data class CustomWakeupPhraseConfigs(
    val perLocaleConfigs: List<PerLocaleCustomWakeupPhraseConfig>
)
