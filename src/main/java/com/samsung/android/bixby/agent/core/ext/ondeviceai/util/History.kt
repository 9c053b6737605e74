/*
 * Holds one past dialog turn as nullable strings and flags and converts it to a HistoryEvent with
 * defaults filled in. Missing text becomes empty strings and missing flags become false. The time
 * zone, device type and locale fall back to AppEnvironment settings or the JVM default zone.
 */
package com.samsung.android.bixby.agent.core.ext.ondeviceai.util

import androidx.annotation.Keep
import ia.HistoryEvent
import java.util.TimeZone
import yd.AppEnvironment
import yd.DeviceLocaleKey
import yd.DeviceTypeKey
import yd.TimeStampKey

@Keep
internal data class History (
    val lastDialogText: String?,
    val timeStamp: String?,
    val conversationId: String?,
    val requestId: String?,
    val referencedRequestId: String?,
    val deviceType: String?,
    val capsuleId: String?,
    val capsuleHidden: Boolean?,
    val capsuleDisplayName: String?,
    val locationUsed: Boolean?,
    val capsuleIconUrl: String?,
    val utterance: String?,
    val timeZone: String?,
    val deviceLocale: String?,
) {
    fun asEvent(): HistoryEvent {
        val historyEventBld = HistoryEvent()
        historyEventBld.utterance = this.utterance ?: ""
        historyEventBld.lastDialogText = this.lastDialogText ?: ""
        // requestId is also the fallback timestamp. An empty or null timeStamp with requestId
        // "1700" gives 1700, and both null give 0. Any non-numeric string reaching toLong throws
        // NumberFormatException.
        historyEventBld.requestId = this.requestId ?: ""
        //Note that timestamp is provided as a long in HistoryEvent, while it is a string here
        historyEventBld.timeStamp = if (!this.timeStamp.isNullOrEmpty()) this.timeStamp!!.toLong() else this.requestId?.toLong() ?: 0L
        historyEventBld.capsuleId = this.capsuleId ?: ""
        historyEventBld.capsuleDisplayName = this.capsuleDisplayName ?: ""
        historyEventBld.environmentTimeStamp = AppEnvironment.timeSettings().getValue(TimeStampKey.DEFAULT)
        // conversationId is copied without a default, so it may stay null.
        historyEventBld.conversationId = this.conversationId
        historyEventBld.timeZone = if(!this.timeZone.isNullOrEmpty()) this.timeZone else TimeZone.getDefault().id
        // Device type falls back to the environment setting, then to "mobile" if that is also
        // empty.
        historyEventBld.deviceType = if(!this.deviceType.isNullOrEmpty()) this.deviceType
        else AppEnvironment.deviceSettings().getString(DeviceTypeKey.DEFAULT).let { if (it.isNullOrEmpty()) "mobile" else it }
        historyEventBld.locationUsed = this.locationUsed ?: false
        historyEventBld.capsuleHidden = this.capsuleHidden ?: false
        historyEventBld.capsuleIconUrl = this.capsuleIconUrl ?: ""
        historyEventBld.referencedRequestId = this.referencedRequestId ?: ""
        historyEventBld.deviceLocale = if ( !this.deviceLocale.isNullOrEmpty()) this.deviceLocale
        else AppEnvironment.localeSettings().getLocale(DeviceLocaleKey.DEFAULT)
        return historyEventBld
    }
}
