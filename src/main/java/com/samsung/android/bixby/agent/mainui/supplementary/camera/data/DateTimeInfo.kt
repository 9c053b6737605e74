package com.samsung.android.bixby.agent.mainui.supplementary.camera.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.time.ZonedDateTime

/**
 * A class representing date and time information.
 *
 * @property utcInstant The UTC instance of the date and time.
 * @property date The date information.
 * @property time The time information.
 */

@Serializable
@Keep
class DateTimeInfo {
    val date: DateInfo
    val time: TimeInfo
    var utcInstant = System.currentTimeMillis()

    /**
     * utcInstant and the zoned fields come from two separate clock reads, so they can differ
     * slightly. Month runs 1 to 12, and the zone is stored by its ID, e.g. "Asia/Seoul".
     */
    init {
        val dateTime = ZonedDateTime.now()

        date = DateInfo(
            dateTime.year,
            dateTime.monthValue,
            dateTime.dayOfMonth
        )

        time = TimeInfo(
            dateTime.hour,
            dateTime.minute,
            dateTime.second,
            dateTime.zone.id
        )
    }
}
