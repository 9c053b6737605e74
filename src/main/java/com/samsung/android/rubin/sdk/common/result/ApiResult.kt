/*
 * Models an API outcome as either SUCCESS, which holds data and takes its code from the supplied
 * code set's resultSuccess, or ERROR, which holds only a code.
 */
package com.samsung.android.rubin.sdk.common.result

sealed class ApiResult<ResponseData, ResultCode>(open val code: ResultCode) {

    data class SUCCESS<ResponseData, ResultCode>(
        val data: ResponseData,
        private val targetCode: RunestoneApiResultCode<ResultCode>
    ) : ApiResult<ResponseData, ResultCode>(targetCode.resultSuccess) {
        override fun toString(): String {
            return data.toString() + "SUCCESS : "
        }
    }

    data class ERROR<ResponseData, ResultCode>(
        override val code: ResultCode
    ) : ApiResult<ResponseData, ResultCode>(code) {
        override fun toString(): String {
            return code.toString() + "ERROR : "
        }
    }

    fun toSuccess(): SUCCESS<ResponseData, ResultCode> {
        // Throws ClassCastException when called on an ERROR, so check the type first.
        return this as SUCCESS<ResponseData, ResultCode>
    }
}
