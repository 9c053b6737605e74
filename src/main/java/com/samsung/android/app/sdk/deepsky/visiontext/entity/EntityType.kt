/*
 * Lists the entity kinds with their string type ids.
 */
package com.samsung.android.app.sdk.deepsky.visiontext.entity

enum class EntityType(val typeId: String) {
    UNKNOWN(""),
    EMAIL("email"),
    PHONE("phone");

    companion object {
        /**
         * Maps "phone" and "phone_e164" to PHONE, and every other id, empty included, to UNKNOWN.
         */
        fun toEntityType(typeId: String): EntityType =
                when(typeId) {
                    "email" -> EMAIL
                    "phone", "phone_e164" -> PHONE
                    else -> UNKNOWN
                }
    }
}
