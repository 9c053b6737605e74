/*
 * Builds an ERROR carrying the given code set's resultNotSupportedRunestoneVersion value, whatever
 * the requested data type.
 */
@file:JvmName("ApiResultKt")

package com.samsung.android.rubin.sdk.common.result

internal fun <ResponseData, ResultCode> notSupportedError(targetCode: RunestoneApiResultCode<ResultCode>): ApiResult.ERROR<ResponseData, ResultCode> {
    return ApiResult.ERROR(targetCode.resultNotSupportedRunestoneVersion)
}
