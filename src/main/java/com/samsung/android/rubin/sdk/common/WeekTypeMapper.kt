/*
 * Adapts WeekType.fromString to the mapper interface; invalid names yield UNKNOWN, not exceptions.
 */
package com.samsung.android.rubin.sdk.common

class WeekTypeMapper : ContractMapperInterface<String, WeekType> {
    override fun map(from: String): WeekType {
        return WeekType.fromString(from)
    }
}
