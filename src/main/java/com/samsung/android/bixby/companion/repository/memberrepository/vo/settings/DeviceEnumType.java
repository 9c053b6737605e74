/*
 * Device kinds, each of which stores an explicit order number from 0 to 9 that getOrder returns.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.settings;

public enum DeviceEnumType {
    MOBILE       (0),
    SPEAKER      (1),
    WATCH        (2),
    TV           (3),
    FRIDGE       (4),
    FAC          (5),
    RANGE        (6),
    OVEN         (7),
    WASHER       (8),
    AIRPURIFIER  (9);

    /**
     * Kept apart from ordinal(), so moving a constant does not change its order number.
     */
    private int mOrder;
    DeviceEnumType(int order) {
        mOrder = order;
    }

    public int getOrder() {
        return mOrder;
    }
}
