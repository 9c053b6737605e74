// Stand-in for a module interface of the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.preference

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode

interface GeneralPreferredContentPreference {
    /** The preferred contents of the model, most preferred first. */
    fun preference(): ApiResult<List<String>, GeneralPreferenceResultCode>
}

/** No implementation is at hand, so the API reports the installed version as not supported. */
val preferenceModules = listOf<Class<out GeneralPreferredContentPreference>>()
