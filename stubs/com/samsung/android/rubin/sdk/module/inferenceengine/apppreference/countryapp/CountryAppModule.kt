// Stand-in for a module interface of the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.countryapp

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.CountryApp

interface CountryAppModule {
    val countryApp: ApiResult<List<CountryApp>, CommonCode>
}

/** No implementation is at hand, so the API reports the installed version as not supported. */
val countryAppModules = listOf<Class<out CountryAppModule>>()
