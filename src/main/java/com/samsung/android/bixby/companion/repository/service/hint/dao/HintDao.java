/*
 * Declares the hint table's insert and load, and adds a save step that tags a list with its
 * capsule id before inserting it.
 */
package com.samsung.android.bixby.companion.repository.service.hint.dao;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.bridge.LogBridge;

import io.reactivex.Observable;

public abstract class HintDao {
    public abstract void insertHintList(DeviceHintList deviceHintList);

    public abstract Observable<DeviceHintList> loadHintList(String capsuleId);

    public void updateDeviceHintWithNewList(DeviceHintList deviceHintList, String capsuleId) {
        LogBridge.info("HintDao", "updateDeviceHintWithNewList()");
        deviceHintList.setCapsuleId(capsuleId);
        try {
            insertHintList(deviceHintList);
        } catch (SQLiteFullException e) {
            LogBridge.error("HintDao", e.getMessage());
        }
    }
}
