/*
 * Holds fixed string identifiers in three groups: method names, result keys and parameter keys.
 * Each is a const val, so its value is copied into calling code at compile time, and changing a
 * string means recompiling every caller.
 */
package com.samsung.android.sdk.moneta.preference.service

object ContentProviderConstants {
    /**
     * Every method-name string here is distinct, so a lookup by string picks exactly one.
     */
    const val GET_MOST_CONTACT_PERSON_METHOD = "get_most_contact_person"
    const val GET_RECENT_CONTACT_PERSON_METHOD = "get_recent_contact_person"
    const val GET_FREQUENT_CONTACT_PERSON_METHOD = "get_frequent_contact_person"
    const val GET_FREQUENT_CONTACT_PERSON_BY_PREFERENCE_LEVEL_METHOD =
        "get_frequent_contact_person_by_preference"
    const val GET_MOST_CONTACT_PERSON_METHOD_FROM_ALL_CHANNELS =
        "get_most_contact_person_from_all_channels"
    const val GET_RECENT_CONTACT_PERSON_BY_MY_PHONE_NUMBER_METHOD =
        "get_recent_contact_person_by_my_phone_number"
    const val GET_FREQUENT_CONTACT_PERSON_FROM_ALL_CHANNELS_METHOD =
        "get_frequent_contact_person_from_all_channels"

    /**
     * There are four result keys, fewer than the seven method names above.
     */
    const val MOST_CONTACT_PERSON_RESULT_KEY = "most_contact_person"
    const val RECENT_CONTACT_PERSON_RESULT_KEY = "recent_contact_person"
    const val FREQUENT_CONTACT_PERSON_RESULT_KEY = "frequent_contact_person"
    /**
     * This value ends in "preference_level", while the matching method string above ends in
     * "preference".
     */
    const val FREQUENT_CONTACT_PERSON_BY_PREFERENCE_LEVEL_RESULT_KEY =
        "frequent_contact_person_by_preference_level"

    const val CHANNEL_PARAMETER_KEY = "channel"
    const val START_TIMESTAMP_PARAMETER_KEY = "start_timestamp"
    const val END_TIMESTAMP_PARAMETER_KEY = "end_timestamp"
    const val PREFERENCE_LEVEL_PARAMETER_KEY = "preference_level"
    const val MY_PHONE_NUMBER = "my_phone_number"
}
