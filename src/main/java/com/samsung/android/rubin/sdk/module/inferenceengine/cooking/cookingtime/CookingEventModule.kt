package com.samsung.android.rubin.sdk.module.inferenceengine.cooking.cookingtime

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.cooking.model.CookingEvent

/**
 * Reads cooking events and watches for changes to them. The receiver returned by registerListener
 * stays registered until the caller unregisters it from its Context.
 */
public interface CookingEventModule {

    /**
     * Get all cooking events.
     * @return [ApiResult.SUCCESS] [List] of [CookingEvent]
     */
    @Throws(NoSuchMethodException::class)
    public fun getCookingEvents(): ApiResult<List<CookingEvent>, CommonCode>

    /**
     * Get cooking events between given timestamps
     * @param startTimestamp Start timestamp
     * @param endTimestamp End timestamp
     * @return [ApiResult.SUCCESS] [List] of [CookingEvent]
     */
    @Throws(NoSuchMethodException::class)
    public fun getCookingEvents(startTimestamp: Long, endTimestamp: Long): ApiResult<List<CookingEvent>, CommonCode>

    /**
     * Register listener for changes of cooking events.
     * @param onReceived callback invoked when cooking event data changes.
     * @return [BroadcastReceiver] for unregistering receiver in [Context]
     */
    public fun registerListener(
        onReceived: () -> Unit
    ): ApiResult<BroadcastReceiver, CommonCode>
}
