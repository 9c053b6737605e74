/*
 * Holds one event's title, start date, end date and place as strings.
 */
package com.samsung.android.bixby.agent.core.sdk.context

import androidx.annotation.Keep

@Keep
data class Event(
    val title: String,
    val startDate: String,
    val endDate: String,
    val place: String,
)
