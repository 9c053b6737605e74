/*
 * Exposes a wrapped ContractTpoContext's category and sub-category as SDK enums, recomputed on
 * each access. A null from the contract becomes the matching UNKNOWN contract value before
 * conversion.
 */
package com.samsung.android.rubin.sdk.common

import com.samsung.android.rubin.contract.ContractCategory
import com.samsung.android.rubin.contract.ContractSubCategory
import com.samsung.android.rubin.contract.ContractTpoContext

interface TpoContext {
    val contractTpoContext: ContractTpoContext

    val category: TpoCategory
        get() = TpoCategory.fromContractCategory(contractTpoContext.getCategory() ?: ContractCategory.UNKNOWN)

    val subCategory: TpoSubCategory
        get() = TpoSubCategory.fromContractCategory(contractTpoContext.getSubCategory() ?: ContractSubCategory.UNKNOWN)
}
