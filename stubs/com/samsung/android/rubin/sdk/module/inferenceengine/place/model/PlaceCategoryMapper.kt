// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.inferenceengine.place.model

import com.samsung.android.rubin.sdk.common.ContractMapperInterface

/** Names it does not know map to UNKNOWN. */
class PlaceCategoryMapper : ContractMapperInterface<String, PlaceCategory> {
    override fun map(from: String): PlaceCategory =
        PlaceCategory.values().firstOrNull { it.name == from } ?: PlaceCategory.UNKNOWN
}
