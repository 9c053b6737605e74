// Stand-in for a module interface of the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.deletion

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode

interface GeneralPreferredContentDeletion {
    fun delete(): ApiResult<Unit, GeneralPreferenceResultCode>
}

/** No implementation is at hand, so the API reports the installed version as not supported. */
val deleteModules = listOf<Class<out GeneralPreferredContentDeletion>>()
