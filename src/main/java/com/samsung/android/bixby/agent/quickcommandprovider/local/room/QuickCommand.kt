/*
 * Row type for a stored quick command, which convert maps to QuickCommandEntity.
 */
package com.samsung.android.bixby.agent.quickcommandprovider.local.room

import com.samsung.sdk.bixby.voice.quickcommand.di.QuickCommandEntity

data class QuickCommand(
    val quickCommand: String,
    val commands: String,
    val bixbyLocale: String,
    val timestamp: Long,
    val timeOffset: Int,
    val uniqueId: String,
    val deviceType: String,
    val shouldRunQuickly: Boolean
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and convert.
     */
    var id: Int = 0

    fun convert() =
        QuickCommandEntity(
            quickCommand,
            commands,
            bixbyLocale,
            timestamp,
            timeOffset,
            uniqueId,
            deviceType,
            shouldRunQuickly
        )
}
