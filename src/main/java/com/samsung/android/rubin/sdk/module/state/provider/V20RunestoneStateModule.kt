/*
 * Reads the Runestone state from a content provider and wraps it in ApiResult values.
 * getRunestoneStateInternal calls the provider's getRubinState method on STATE_URI and parses the
 * returned Bundle into a RunestoneState. The operation mode is derived from that state, and
 * availability combines a package check with that mode. Each public call queries the provider
 * again, and nothing is cached.
 */
package com.samsung.android.rubin.sdk.module.state.provider

import android.content.Context

import com.samsung.android.rubin.sdk.RunestoneSDK
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResultNotAvailableException
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.state.model.RunestoneEnableCondition
import com.samsung.android.rubin.sdk.module.state.model.RunestoneOperationMode
import com.samsung.android.rubin.sdk.module.state.model.RunestoneState
import com.samsung.android.rubin.sdk.util.parseBundle

import com.samsung.android.rubin.contract.RunestoneStateContract

internal class V20RunestoneStateModule : RunestoneStateModule {

    private val injectContext: () -> Context by RunestoneSdkSL.inject()
    private val logger: () -> RunestoneLogger by RunestoneSdkSL.inject()

    private fun getRunestoneOperationModeInternal(): RunestoneOperationMode {
        val state = getRunestoneStateInternal()
        // A null state compares unequal to OK, so a missing state yields false here.
        val available = state?.currentRubinState == RunestoneEnableCondition.OK
        // A missing state counts as unsupported, so a null state leads to getMode(false, false).
        val supported = state?.isDeviceRunestoneSupported ?: false
        return RunestoneOperationMode.getMode(available, supported)
    }

    private fun getRunestoneStateInternal(): RunestoneState? {
        // Passes no argument and no extras. A null Bundle means no state, which makes
        // getRunestoneState throw.
        val state = injectContext.contentResolver.call(RunestoneStateContract.STATE_URI, "getRubinState", null, null)
        if (state != null) {
            return parseBundle<RunestoneState>(state)
        }
        return null
    }

    override fun getRunestoneOperationMode(): ApiResult<RunestoneOperationMode, CommonCode> {
        return ApiResult.SUCCESS(getRunestoneOperationModeInternal(), CommonCode)
    }

    /**
     * Unlike the other two getters, a missing state throws ApiResultNotAvailableException instead
     * of returning a result.
     */
    override fun getRunestoneState(): ApiResult<RunestoneState, CommonCode> =
        getRunestoneStateInternal()?.let { ApiResult.SUCCESS(it, CommonCode) }
            ?: throw ApiResultNotAvailableException("getRunestoneState")


    /**
     * The && short-circuits: if the package check fails, the provider is not queried and the
     * result is false.
     */
    override fun isRunestoneAvailable(): ApiResult<Boolean, CommonCode> {
        return ApiResult.SUCCESS(
            RunestoneSDK.isRunestonePackageAvailable(injectContext())
                    && getRunestoneOperationModeInternal() != RunestoneOperationMode.UNAVAILABLE,
            CommonCode
        )
    }
}
