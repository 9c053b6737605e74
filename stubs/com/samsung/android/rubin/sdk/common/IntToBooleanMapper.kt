// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
// Reads a provider's 0/1 column as a boolean.
package com.samsung.android.rubin.sdk.common

class IntToBooleanMapper : ContractMapperInterface<Int, Boolean> {
    override fun map(from: Int): Boolean = from != 0
}
