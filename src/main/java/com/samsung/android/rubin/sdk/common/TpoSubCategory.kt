package com.samsung.android.rubin.sdk.common

import contract.ArrayGenerator
import core.GeneratedAnnotation

/**
 * Each constant wraps one contract value. Keep the pairing one-to-one, because lookup returns the
 * first match in declaration order.
 */
enum class TpoSubCategory(private val contractSubCategory: ArrayGenerator) {
    UNKNOWN(ArrayGenerator.UNKNOWN),
    SLEEP_TIME(ArrayGenerator.SLEEP_TIME),
    COMMUTING_TIME(ArrayGenerator.COMMUTING_TIME),
    @GeneratedAnnotation
    EXERCISE_TIME(ArrayGenerator.EXERCISE_TIME),
    UPCOMING_EVENT(ArrayGenerator.UPCOMING_EVENT),
    CURRENT_PLACE(ArrayGenerator.CURRENT_PLACE),
    DAILY_LIVING(ArrayGenerator.DAILY_LIVING),
    COUNTRY_INFO(ArrayGenerator.COUNTRY_INFO),
    EXERCISE_PLACE(ArrayGenerator.EXERCISE_PLACE),
    DESTINATION_PREDICTION(ArrayGenerator.DESTINATION_PREDICTION),
    DRIVING(ArrayGenerator.DRIVING),
    TRANSPORTING(ArrayGenerator.TRANSPORTING),
    COMMUTING(ArrayGenerator.COMMUTING),
    WAKEUP(ArrayGenerator.WAKEUP),
    TRIP(ArrayGenerator.TRIP),
    REFRESHING(ArrayGenerator.REFRESHING),
    MUSIC_LISTENING(ArrayGenerator.MUSIC_LISTENING),
    WORKING(ArrayGenerator.WORKING),
    STUDYING(ArrayGenerator.STUDYING),
    PRESENCE(ArrayGenerator.PRESENCE),
    PARKING(ArrayGenerator.PARKING),
    ONLINE_SHOPPING(ArrayGenerator.ONLINE_SHOPPING),
    EXERCISING(ArrayGenerator.EXERCISING),
    EATING(ArrayGenerator.EATING),
    COOKING(ArrayGenerator.COOKING),
    WALKING(ArrayGenerator.WALKING),
    SMOMBIE(ArrayGenerator.SMOMBIE),
    WATCHING_SPORTS(ArrayGenerator.WATCHING_SPORTS),
    GARDENING(ArrayGenerator.GARDENING),
    CARING_PETS(ArrayGenerator.CARING_PETS),
    CARING_CHILDREN(ArrayGenerator.CARING_CHILDREN),
    PLAYING_GAMES(ArrayGenerator.PLAYING_GAMES),
    RELAXING(ArrayGenerator.RELAXING),
    NIGHTLIFE(ArrayGenerator.NIGHTLIFE),
    ;

    companion object {
        fun fromContractCategory(contractSubCategory: ArrayGenerator): TpoSubCategory {
            // Linear scan over values(). A contract value with no constant here maps to UNKNOWN,
            // so new contract entries need a matching constant.
            return values().firstOrNull { it.contractSubCategory == contractSubCategory }
                ?: UNKNOWN
        }
    }
}
