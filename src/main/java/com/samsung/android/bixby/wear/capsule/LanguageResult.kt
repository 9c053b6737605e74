/*
 * Holds the provisioned language list and a status, sent as JSON for GetLanguageList.
 */
package com.samsung.android.bixby.wear.capsule

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage

data class LanguageResult(val languages: List<BixbyLanguage>, val state: String)
