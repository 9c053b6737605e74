/*
 * Immutable value for one quick command with its commands, locale, timing fields, unique id,
 * device type and a quick-run flag.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo

data class QuickCommandV2(
    val quickCommand: String,
    val commands: String,
    val bixbyLocale: String,
    val timestamp: Long,
    val timeOffset: Int,
    val uniqueId: String,
    val deviceType: String,
    val shouldRunQuickly: Boolean
)
