/*
 * Holds a single collection row as a string map, with creation time and default timezone.
 */
package com.samsung.android.rubin.sdk.module.generalcollection.model

import java.util.TimeZone

data class SingleCollectionLog(
    var collectionId: String = "",
    var cd: Map<String, String> = HashMap(),
    var time: Long = System.currentTimeMillis(),
    var timezone: String = TimeZone.getDefault().id
)
