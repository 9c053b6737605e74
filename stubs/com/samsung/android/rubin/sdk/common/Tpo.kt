// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
// The TPO contexts the SDK knows; allTpo lists every one of them.
package com.samsung.android.rubin.sdk.common

import com.samsung.android.rubin.contract.ContractTpoContext

object Tpo {
    enum class Unknown(override val contractTpoContext: ContractTpoContext) : TpoContext {
        UNKNOWN(ContractTpoContext.UNKNOWN)
    }
}

val allTpo: List<TpoContext> = Tpo.Unknown.values().toList()
