/*
 * Declares the contract for reading user profile records as ApiResult lists, filtered by period
 * type, category, both or neither, plus a way to subscribe to change broadcasts. The query methods
 * declare NoSuchMethodException, which callers must handle.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.internal

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.model.PeriodType
import com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.model.UserProfile

internal interface UserProfileModule {
    @Throws(NoSuchMethodException::class)
    fun getUserProfiles(periodType: PeriodType): ApiResult<List<UserProfile>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getUserProfiles(category: String): ApiResult<List<UserProfile>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getUserProfiles(periodType: PeriodType, category: String): ApiResult<List<UserProfile>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getAllUserProfiles(): ApiResult<List<UserProfile>, CommonCode>

    /**
     * On success the registered receiver itself is returned, so the caller keeps it for
     * unregistering.
     */
    fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
}
