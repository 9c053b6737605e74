// Stand-in for a contract type of the maker's Runestone (rubin) service, which no registry serves: only the members this app calls.
// A TPO (time, place, occasion) context as the service names it, with its category and sub-category.
package com.samsung.android.rubin.contract

enum class ContractTpoContext(
    private val category: ContractCategory?,
    private val subCategory: ContractSubCategory?
) {
    UNKNOWN(ContractCategory.UNKNOWN, ContractSubCategory.UNKNOWN);

    fun getCategory(): ContractCategory? = category

    fun getSubCategory(): ContractSubCategory? = subCategory
}
