// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.fence

import com.samsung.android.rubin.sdk.common.result.RunestoneApiResultCode

/** Result codes of the context fence provider; codes it does not know map to RESULT_NOT_DEFINED_ERROR. */
enum class FenceResultCode(private val contractCode: Int) {
    RESULT_SUCCESS(1),
    RESULT_FAIL(2),
    RESULT_NOT_ALLOWED_PACKAGE(-1),
    RESULT_RUNESTONE_NOT_AVAILABLE(-1),
    RESULT_NOT_DEFINED_ERROR(-1),
    RESULT_NOT_SUPPORTED_RUNESTONE_VERSION(-1);

    companion object : RunestoneApiResultCode<FenceResultCode> {
        override val resultSuccess = RESULT_SUCCESS
        override val resultNotAllowedPackage = RESULT_NOT_ALLOWED_PACKAGE
        override val resultRunestoneNotAvailable = RESULT_RUNESTONE_NOT_AVAILABLE
        override val resultNotDefinedError = RESULT_NOT_DEFINED_ERROR
        override val resultNotSupportedRunestoneVersion = RESULT_NOT_SUPPORTED_RUNESTONE_VERSION

        override fun fromContractCode(contractCode: Int): FenceResultCode =
            values().firstOrNull { it.contractCode == contractCode } ?: RESULT_NOT_DEFINED_ERROR
    }
}
