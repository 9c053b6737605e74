/*
 * Maps the integer contract codes in provider replies to named result codes, and its companion
 * supplies the fixed entries that RunestoneApiResultCode expects for success and for common
 * failures. fromContractCode scans the entries in declaration order, so the first match wins.
 * Codes with no entry fall back to RESULT_NOT_DEFINED_ERROR, after a message naming the code is
 * passed to e on a logger provider backed by the service locator.
 */
package com.samsung.android.rubin.sdk.module.generalpreference

import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.RunestoneApiResultCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.e

enum class GeneralPreferenceResultCode(
    private val contractCode: Int
) {
    RESULT_SUCCESS(1),
    RESULT_FAIL_EMPTY_MODEL(2),
    RESULT_FAIL_EMPTY_LABELS(3),
    RESULT_FAIL_EMPTY_FEATURES(4),
    RESULT_FAIL_EMPTY_RESULT(5),
    RESULT_FAIL_SCRIPT_MODE(8),
    RESULT_FAIL_OTHERS(9),
    RESULT_NOT_PERMITTED_PACKAGE(100),
    /**
     * Four entries share -1, and lookup returns the first match, so a contract code of -1 always
     * resolves to RESULT_NOT_ALLOWED_PACKAGE.
     */
    RESULT_NOT_ALLOWED_PACKAGE(-1),
    RESULT_RUNESTONE_NOT_AVAILABLE(-1),
    RESULT_NOT_DEFINED_ERROR(-1),
    RESULT_NOT_SUPPORTED_RUNESTONE_VERSION(-1);

    companion object : RunestoneApiResultCode<GeneralPreferenceResultCode> {
        // Provider that looks up the registered logger in the service locator on each call.
        val logger: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            {
                try {
                    RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
                } catch (ex: Exception) {
                    // An absent entry (null cast to a non-null type) and a wrongly typed entry
                    // both throw inside the try, so the caller sees NotRegisteredException
                    // carrying the underlying message or an empty one.
                    throw NotRegisteredException(ex.message ?: "")
                }
            }
        }

        override val resultSuccess: GeneralPreferenceResultCode = RESULT_SUCCESS
        override val resultNotAllowedPackage: GeneralPreferenceResultCode = RESULT_NOT_ALLOWED_PACKAGE
        override val resultRunestoneNotAvailable: GeneralPreferenceResultCode = RESULT_RUNESTONE_NOT_AVAILABLE
        override val resultNotDefinedError: GeneralPreferenceResultCode = RESULT_NOT_DEFINED_ERROR
        override val resultNotSupportedRunestoneVersion: GeneralPreferenceResultCode = RESULT_NOT_SUPPORTED_RUNESTONE_VERSION

        override fun fromContractCode(contractCode: Int): GeneralPreferenceResultCode {
            return values().firstOrNull {
                it.contractCode == contractCode
            } ?: run {
                val loggerProvider: () -> RunestoneLogger = {
                    try {
                        RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
                    } catch (ex: Exception) {
                        throw NotRegisteredException(ex.message ?: "")
                    }
                }
                loggerProvider.e("NOT DEFINED CONTRACT CODE : $contractCode")
                resultNotDefinedError
            }
        }
    }
}
