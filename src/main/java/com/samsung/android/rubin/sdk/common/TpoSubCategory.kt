/*
 * Wraps each contract sub-category in an SDK enum constant and converts back from a contract value
 * by linear search, falling back to UNKNOWN. Each constant keeps its contract counterpart
 * privately, so the companion lookup is the only shown path from a contract value to a constant.
 */
package com.samsung.android.rubin.sdk.common

import com.samsung.android.rubin.contract.ContractSubCategory

enum class TpoSubCategory(private val contractSubCategory: ContractSubCategory) {
    /**
     * UNKNOWN is also the lookup's fallback, so a contract UNKNOWN and an unmatched contract value
     * both end up here.
     */
    UNKNOWN(ContractSubCategory.UNKNOWN),
    SLEEP_TIME(ContractSubCategory.SLEEP_TIME),
    COMMUTING_TIME(ContractSubCategory.COMMUTING_TIME),
    EXERCISE_TIME(ContractSubCategory.EXERCISE_TIME),
    UPCOMING_EVENT(ContractSubCategory.UPCOMING_EVENT),
    CURRENT_PLACE(ContractSubCategory.CURRENT_PLACE),
    DAILY_LIVING(ContractSubCategory.DAILY_LIVING),
    COUNTRY_INFO(ContractSubCategory.COUNTRY_INFO),
    EXERCISE_PLACE(ContractSubCategory.EXERCISE_PLACE),
    DESTINATION_PREDICTION(ContractSubCategory.DESTINATION_PREDICTION),
    DRIVING(ContractSubCategory.DRIVING),
    TRANSPORTING(ContractSubCategory.TRANSPORTING),
    COMMUTING(ContractSubCategory.COMMUTING),
    WAKEUP(ContractSubCategory.WAKEUP),
    TRIP(ContractSubCategory.TRIP),
    REFRESHING(ContractSubCategory.REFRESHING),
    MUSIC_LISTENING(ContractSubCategory.MUSIC_LISTENING),
    WORKING(ContractSubCategory.WORKING),
    STUDYING(ContractSubCategory.STUDYING),
    PRESENCE(ContractSubCategory.PRESENCE),
    PARKING(ContractSubCategory.PARKING),
    ONLINE_SHOPPING(ContractSubCategory.ONLINE_SHOPPING),
    EXERCISING(ContractSubCategory.EXERCISING),
    EATING(ContractSubCategory.EATING),
    COOKING(ContractSubCategory.COOKING),
    WALKING(ContractSubCategory.WALKING),
    SMOMBIE(ContractSubCategory.SMOMBIE),
    WATCHING_SPORTS(ContractSubCategory.WATCHING_SPORTS),
    GARDENING(ContractSubCategory.GARDENING),
    CARING_PETS(ContractSubCategory.CARING_PETS),
    CARING_CHILDREN(ContractSubCategory.CARING_CHILDREN),
    PLAYING_GAMES(ContractSubCategory.PLAYING_GAMES),
    RELAXING(ContractSubCategory.RELAXING),
    NIGHTLIFE(ContractSubCategory.NIGHTLIFE),
    ;

    companion object {
        fun fromContractCategory(contractSubCategory: ContractSubCategory): TpoSubCategory {
            // values() builds a fresh array on every call, and that array is scanned in
            // declaration order. The first constant holding an equal contract value wins, so if
            // two constants shared a value, the earlier one would always be returned. Any contract
            // value not listed above yields UNKNOWN instead of an exception.
            return values().firstOrNull { it.contractSubCategory == contractSubCategory }
                ?: UNKNOWN
        }
    }
}
