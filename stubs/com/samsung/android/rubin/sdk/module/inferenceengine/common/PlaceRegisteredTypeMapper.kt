// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.inferenceengine.common

import com.samsung.android.rubin.sdk.common.ContractMapperInterface

/** Names it does not know map to UNKNOWN. */
class PlaceRegisteredTypeMapper : ContractMapperInterface<String, PlaceRegisteredType> {
    override fun map(from: String): PlaceRegisteredType =
        PlaceRegisteredType.values().firstOrNull { it.name == from } ?: PlaceRegisteredType.UNKNOWN
}
