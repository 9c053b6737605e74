/*
 * Mirrors ContractCategory values in the SDK's own enum; fromContractCategory scans the entries
 * and falls back to UNKNOWN when no entry wraps the given category.
 */
package com.samsung.android.rubin.sdk.common

import com.samsung.android.rubin.contract.ContractCategory

enum class TpoCategory(private val contractCategory: ContractCategory) {
    UNKNOWN(ContractCategory.UNKNOWN),
    TIME(ContractCategory.TIME),
    PLACE(ContractCategory.PLACE),
    OCCASION(ContractCategory.OCCASION);

    companion object {
        fun fromContractCategory(contractCategory: ContractCategory): TpoCategory {
            return values().find { it.contractCategory == contractCategory } ?: UNKNOWN
        }
    }
}
