/*
 * Describes a result-code set in which each implementation names its five common outcomes and
 * decodes integer contract codes. Default methods translate CommonCode values into the set and
 * wrap decoded codes in an ApiResult.
 */
package com.samsung.android.rubin.sdk.common.result


interface RunestoneApiResultCode<T> {
    companion object {
        const val NOT_RUNESTONE_API_RETURN = -1
    }

    val resultSuccess: T
    val resultNotAllowedPackage: T
    val resultRunestoneNotAvailable: T
    val resultNotDefinedError: T
    val resultNotSupportedRunestoneVersion: T
    fun fromContractCode(contractCode: Int): T

    /**
     * The when is exhaustive over CommonCode, so adding an enum constant forces a new branch here.
     */
    fun mapToCode(commonCode: CommonCode): T {
        return when (commonCode) {
            CommonCode.RESULT_SUCCESS -> resultSuccess
            CommonCode.RESULT_NOT_ALLOWED_PACKAGE -> resultNotAllowedPackage
            CommonCode.RESULT_RUNESTONE_NOT_AVAILABLE -> resultRunestoneNotAvailable
            CommonCode.RESULT_NOT_DEFINED_ERROR -> resultNotDefinedError
            CommonCode.RESULT_NOT_SUPPORTED_RUNESTONE_VERSION -> resultNotSupportedRunestoneVersion
        }
    }

    fun toApiResult(contractCode: Int): ApiResult<Unit, T> {
        // Fails with UnsupportedOperationException for CommonCode's companion, because its
        // fromContractCode always throws.
        val result = fromContractCode(contractCode)

        // Any non-success code becomes ERROR carrying that code. SUCCESS always carries
        // Unit.
        return if (result == resultSuccess) {
            ApiResult.SUCCESS(Unit, this)
        } else {
            ApiResult.ERROR(result)
        }
    }
}
