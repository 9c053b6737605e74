/*
 * Holds a shared quick command as a flat record whose steps travel as one string joined with the
 * |- delimiter. It can be built from a one-letter minified copy, field for field, or from a title,
 * a command list and a device type. The commands property splits that string back, so joining and
 * splitting round-trip as long as no command itself contains |-.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.share

import com.samsung.android.bixby.companion.quickcommand.QuickCommandDeviceType
import java.util.Locale

data class QuickCommandShareData(
    val title: String?,
    val deviceType: String?,
    val deviceIcon: String?,
    val deviceTypeName: String?,
    val locale: String?,
    val commandList: String?,
    val runQuickly: Boolean
) {
    val commands: List<String>
        get() = commandList?.split(Regex("\\|-")) ?: emptyList()

    fun validate(): Boolean =
        !title.isNullOrEmpty() && !deviceType.isNullOrEmpty() && !locale.isNullOrEmpty() && !commandList.isNullOrEmpty()

    companion object {
        private const val DELIMITER = "|-"

        @JvmStatic
        fun from(minified: QuickCommandShareDataMinified): QuickCommandShareData {
            return QuickCommandShareData(
                minified.a,
                minified.b,
                minified.c,
                minified.d,
                minified.e,
                minified.f,
                minified.g
            )
        }

        @JvmStatic
        fun from(
            title: String,
            commands: List<String>,
            type: QuickCommandDeviceType,
            runQuickly: Boolean
        ): QuickCommandShareData {
            return QuickCommandShareData(
                title,
                type.deviceType,
                type.deviceIcon,
                type.deviceTypeName,
                Locale.getDefault().toLanguageTag(),
                commands.joinToString(DELIMITER),
                runQuickly
            )
        }
    }
}
