/*
 * Immutable snapshot of one quick command: locale, text, on flag, timestamp and command sets.
 */
package com.samsung.sdk.bixby.voice.quickcommand.remote.data

data class QuickCommandSimple(
    val bixbyLocale: String,
    val quickCommand: String,
    val isQuickCmdOn: Boolean,
    val timestamp: Long,
    val commandset: List<CommandSet>,
)
