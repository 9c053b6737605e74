/*
 * Declares the queries for preferred values: each returns an ApiResult typed by a list of
 * PreferredValue and a CommonCode, selected overall, by id, by timestamp, by TpoContext or for all
 * conditions. Listener registration returns a BroadcastReceiver.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.values

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredValue

interface PreferredValuesModule {
	@Throws(NoSuchMethodException::class)
	fun getPreferredValues(): ApiResult<List<PreferredValue>, CommonCode>

	@Throws(NoSuchMethodException::class)
	fun getPreferredValues(valuesId: Long): ApiResult<List<PreferredValue>, CommonCode>

	@Throws(NoSuchMethodException::class)
	fun getPreferredValuesForTimeRange(timestamp: Long): ApiResult<List<PreferredValue>, CommonCode>

	@Throws(NoSuchMethodException::class)
	fun getPreferredValuesForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredValue>, CommonCode>

	@Throws(NoSuchMethodException::class)
	fun getPreferredValuesForAllConditions(): ApiResult<List<PreferredValue>, CommonCode>

	/**
	 * Unlike the queries, this declares no checked exception, and onReceived takes no arguments.
	 */
	fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
}
