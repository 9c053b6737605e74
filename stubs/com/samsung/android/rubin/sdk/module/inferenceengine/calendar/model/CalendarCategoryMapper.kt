// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model

import com.samsung.android.rubin.sdk.common.ContractMapperInterface

/** Names it does not know map to UNKNOWN. */
class CalendarCategoryMapper : ContractMapperInterface<String, CalendarCategory> {
    override fun map(from: String): CalendarCategory =
        CalendarCategory.values().firstOrNull { it.name == from } ?: CalendarCategory.UNKNOWN
}
