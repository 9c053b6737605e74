/*
 * Holds one collection's rows as string maps, stamped with creation time and default timezone.
 */
package com.samsung.android.rubin.sdk.module.generalcollection.model

import java.util.TimeZone

data class MultiCollectionLog(
    var collectionId: String = "",
    var cdl: List<Map<String, String>>,
    var time: Long = System.currentTimeMillis(),
    var timezone: String = TimeZone.getDefault().id
)
