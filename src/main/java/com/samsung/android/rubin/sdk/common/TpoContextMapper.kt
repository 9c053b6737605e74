/*
 * Finds the first allTpo entry whose contractTpoContext string equals the input, and otherwise
 * returns Tpo.Unknown.UNKNOWN.
 */
package com.samsung.android.rubin.sdk.common

class TpoContextMapper : ContractMapperInterface<String, TpoContext> {
    override fun map(from: String): TpoContext {
        return allTpo.firstOrNull { it.contractTpoContext.toString() == from }
            ?: Tpo.Unknown.UNKNOWN
    }
}
