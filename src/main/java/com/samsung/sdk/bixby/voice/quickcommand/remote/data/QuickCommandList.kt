package com.samsung.sdk.bixby.voice.quickcommand.remote.data

/**
 * Quick command list for a language code, with its last update time.
 */
internal data class QuickCommandList(
    val quickCmdList: List<QuickCommandResponse>,
    val languageCode: String,
    val lastUpdateTime: Long
)
