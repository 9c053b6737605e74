/*
 * Callback interface that receives an API call's outcome as either a success or an error result.
 */
package com.samsung.android.rubin.sdk.common.result

interface ApiResultListener<ResponseData, ResultCode> {
  fun onSuccess(res: ApiResult.SUCCESS<ResponseData, ResultCode>)
  fun onError(res: ApiResult.ERROR<ResponseData, ResultCode>)
}
