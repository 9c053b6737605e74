/*
 * Device kinds, each paired with a fixed order number from 0 for MOBILE up to 9 for AIRPURIFIER.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.settings;

public enum DeviceEnumType {
    MOBILE(0), SPEAKER(1), WATCH(2), TV(3), FRIDGE(4), FAC(5), RANGE(6),
    OVEN(7), WASHER(8), AIRPURIFIER(9);

    private int mOrder;

    DeviceEnumType(int order) {
        mOrder = order;
    }

    public int getOrder() {
        return mOrder;
    }
}
