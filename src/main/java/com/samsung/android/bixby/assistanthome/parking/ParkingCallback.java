/*
 * Callback that ParkingServiceConnection runs when dispatching the CARD notification type.
 */
package com.samsung.android.bixby.assistanthome.parking;

public interface ParkingCallback {
    void onComplete();
}
