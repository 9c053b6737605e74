/*
 * Supplies watch-face complication data showing the app name and, for small-image slots, an icon.
 * A tap on the complication broadcasts a start action to this app. The preview and live requests
 * both go through getComplicationData, which picks the data by complication type and builds the
 * tap intent for each complication instance.
 */
package com.samsung.android.bixby.agent.app

import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Icon

import androidx.wear.complications.ComplicationProviderService
import androidx.wear.complications.ComplicationRequest
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationType
import androidx.wear.complications.data.NoDataComplicationData
import androidx.wear.complications.data.PlainComplicationText
import androidx.wear.complications.data.ShortTextComplicationData
import androidx.wear.complications.data.SmallImage
import androidx.wear.complications.data.SmallImageComplicationData
import androidx.wear.complications.data.SmallImageType

import com.samsung.android.bixby.agent.R

/**
 * Bixby Complication Provider to get service
 */
class BixbyComplicationProviderService : ComplicationProviderService() {

    /**
     * Returns the preview shown while a complication is being chosen on a watch face: either
     * [ShortTextComplicationData] or [SmallImageComplicationData] with the Bixby app icon,
     * depending on the requested type.
     */

    override fun getPreviewData(type: ComplicationType)
            : ComplicationData = getComplicationData(type, 0)

    /**
     * Answers each request synchronously, passing the instance id so the tap intent is tied to
     * that slot.
     */
    override fun onComplicationRequest(request: ComplicationRequest, listener: ComplicationRequestListener) {
        listener.onComplicationData(getComplicationData(request.complicationType, request.complicationInstanceId))
    }

    fun getComplicationData(type: ComplicationType, instanceId: Int): ComplicationData {
        // One text object serves as both the displayed text and the content description for short
        // text, and as the content description for the small image.
        val appName = resources.getString(R.string.bixby_app_name)
        val text = PlainComplicationText.Builder(appName).build()


        return when (type) {
            ComplicationType.SHORT_TEXT -> {
                ShortTextComplicationData.Builder(text, text).apply {
                    setTapAction(getPendingIntent(instanceId))
                }.build()
            }

            ComplicationType.SMALL_IMAGE -> {
                val icon = getBixbyIcon()

                SmallImageComplicationData.Builder(icon, text).apply {
                    setTapAction(getPendingIntent(instanceId))
                }.build()
            }

            else -> {
                // Every other type, for example long text or ranged value, gets no-data, so the
                // slot shows nothing.
                NoDataComplicationData()
            }
        }
    }

    fun getBixbyIcon(): SmallImage {
        return SmallImage.Builder(
            Icon.createWithResource(applicationContext, R.drawable.ic_bixby_complication),
            SmallImageType.ICON
        ).build()
    }

    /**
     * The instance id is the request code, so each complication slot gets its own PendingIntent.
     * With FLAG_UPDATE_CURRENT, a repeat call for the same id updates the existing PendingIntent
     * instead of adding another. The preview passes id 0, so it shares the PendingIntent of
     * instance 0.
     */
    fun getPendingIntent(instanceId: Int): PendingIntent {
        val intent = Intent(ACTION_START_WITH_EPD_BIXBY).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Restricting the intent to this package limits the broadcast to receivers inside this
            // app.
            setPackage(applicationContext.packageName)
        }

        return PendingIntent.getBroadcast(
            applicationContext,
            instanceId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    companion object {
        private const val ACTION_START_WITH_EPD_BIXBY = "com.samsung.android.bixby.action.START_WITH_EPD_BIXBY"
    }
}
