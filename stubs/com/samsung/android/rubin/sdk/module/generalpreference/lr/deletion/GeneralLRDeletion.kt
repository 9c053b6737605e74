// Stand-in for a module interface of the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.generalpreference.lr.deletion

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode

interface GeneralLRDeletion {
    fun delete(): ApiResult<Unit, GeneralPreferenceResultCode>
}

/** No implementation is at hand, so the API reports the installed version as not supported. */
val deletionModules = listOf<Class<out GeneralLRDeletion>>()
