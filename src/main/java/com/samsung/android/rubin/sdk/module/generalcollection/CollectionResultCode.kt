/*
 * Maps integer contract codes from the collection contract to CollectionResultCode entries. The
 * companion implements RunestoneApiResultCode, binding each generic result kind to one entry.
 * fromContractCode scans the entries in declaration order and returns the first whose code
 * matches. An unknown code instead hands a logger-lookup lambda to e with the code, then yields
 * RESULT_NOT_DEFINED_ERROR.
 */
package com.samsung.android.rubin.sdk.module.generalcollection

import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.RunestoneApiResultCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.e

/**
 * contractCode is private, so outside code reaches it only through fromContractCode.
 */
enum class CollectionResultCode(private val contractCode: Int) {
    RESULT_SUCCESS(1),
    RESULT_FAIL_OTHERS(9),
    RESULT_NOT_PERMITTED_PACKAGE(100),
    RESULT_NOT_DEFINED_METHOD(101),
    RESULT_ICS_DISABLED(102),
    /**
     * These four entries share -1. Because lookup takes the first match, a contract code of -1
     * always maps to RESULT_NOT_ALLOWED_PACKAGE. The other three are reached only by name or
     * through the companion properties.
     */
    RESULT_NOT_ALLOWED_PACKAGE(-1),
    RESULT_RUNESTONE_NOT_AVAILABLE(-1),
    RESULT_NOT_DEFINED_ERROR(-1),
    RESULT_NOT_SUPPORTED_RUNESTONE_VERSION(-1);

    companion object : RunestoneApiResultCode<CollectionResultCode> {
        override val resultSuccess: CollectionResultCode
            get() = RESULT_SUCCESS
        override val resultNotAllowedPackage: CollectionResultCode
            get() = RESULT_NOT_ALLOWED_PACKAGE
        override val resultRunestoneNotAvailable: CollectionResultCode
            get() = RESULT_RUNESTONE_NOT_AVAILABLE
        override val resultNotDefinedError: CollectionResultCode
            get() = RESULT_NOT_DEFINED_ERROR
        override val resultNotSupportedRunestoneVersion: CollectionResultCode
            get() = RESULT_NOT_SUPPORTED_RUNESTONE_VERSION

        /**
         * For example, 1 gives RESULT_SUCCESS and 102 gives RESULT_ICS_DISABLED. A code of 7
         * matches nothing, so the fallback runs and returns RESULT_NOT_DEFINED_ERROR.
         */
        override fun fromContractCode(contractCode: Int): CollectionResultCode =
            values().firstOrNull { it.contractCode == contractCode }
                ?: run {
                    // Looks up the registered logger, failing with NotRegisteredException
                    val logger: () -> RunestoneLogger = {
                        try {
                            // A missing map entry is null, and casting null to the non-null
                            // RunestoneLogger throws. An entry of another type throws as well.
                            RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
                        } catch (e: Exception) {
                            // A null exception message becomes an empty string, so
                            // NotRegisteredException always receives a String.
                            throw NotRegisteredException(e.message ?: "")
                        }
                    }
                    logger.e("NOT DEFINED CONTRACT CODE : $contractCode")
                    RESULT_NOT_DEFINED_ERROR
                }
    }
}
