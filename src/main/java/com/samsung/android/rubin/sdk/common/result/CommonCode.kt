/*
 * Defines the SDK-level result codes and, through its companion, supplies them as their own
 * RunestoneApiResultCode set, so mapToCode with CommonCode returns each value unchanged.
 */
package com.samsung.android.rubin.sdk.common.result


enum class CommonCode {
    RESULT_SUCCESS,
    RESULT_NOT_ALLOWED_PACKAGE,
    RESULT_RUNESTONE_NOT_AVAILABLE,
    RESULT_NOT_DEFINED_ERROR,
    RESULT_NOT_SUPPORTED_RUNESTONE_VERSION;

    companion object : RunestoneApiResultCode<CommonCode> {
        override val resultSuccess = RESULT_SUCCESS
        override val resultNotAllowedPackage = RESULT_NOT_ALLOWED_PACKAGE
        override val resultRunestoneNotAvailable = RESULT_RUNESTONE_NOT_AVAILABLE
        override val resultNotDefinedError = RESULT_NOT_DEFINED_ERROR
        override val resultNotSupportedRunestoneVersion = RESULT_NOT_SUPPORTED_RUNESTONE_VERSION
        override fun fromContractCode(contractCode: Int): CommonCode {
            // Every call fails, including the inherited toApiResult, because these codes have no
            // integer contract form.
            throw UnsupportedOperationException(
                "Cannot use this method due to CommonCode does not come from contract"
            )
        }
    }
}
