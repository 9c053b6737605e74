/*
 * A time window given as start and end Long values; nothing here checks their order.
 */
package com.samsung.android.bixby.grounding.controller.requestAnalizer.model

import androidx.annotation.Keep

data class Range(
    @Keep
    val startDateTime: Long,
    @Keep
    val endDateTime: Long
)
