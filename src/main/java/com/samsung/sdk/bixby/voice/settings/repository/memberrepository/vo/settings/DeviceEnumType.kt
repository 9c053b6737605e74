/*
 * Enumerates device kinds, each carrying an explicit order value that equals its declaration
 * position, from 0 for MOBILE to 9 for AIRPURIFIER.
 */
package com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings

enum class DeviceEnumType(val order: Int) {
    MOBILE(0),
    SPEAKER(1),
    WATCH(2),
    TV(3),
    FRIDGE(4),
    FAC(5),
    RANGE(6),
    OVEN(7),
    WASHER(8),
    AIRPURIFIER(9),
}
