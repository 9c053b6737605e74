/*
 * Room DAO contract for the cached device subtype list. It adds a concrete replace operation built
 * from the abstract delete and insert methods, which the subclass implements together with the
 * observable read.
 */
package com.samsung.android.bixby.companion.repository.config.devicetype;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.bridge.LogBridge;

import io.reactivex.Observable;

import java.util.List;

public abstract class DeviceTypeDao {
    /**
     * Deletes before inserting, so the table holds only the new list. A SQLiteFullException from
     * either step is logged and not rethrown, so callers carry on as if the update finished.
     */
    public void updateWithNewList(List<SupportedDeviceType> insertNewData) {
        LogBridge.info("DeviceTypeDao", "updateWithNewList +");

        try {
            deleteAll();
            insertAll(insertNewData);
        } catch (SQLiteFullException e) {
            String msg = e.getMessage();
            LogBridge.error("DeviceTypeDao", msg);
        }

        LogBridge.info("DeviceTypeDao", "updateWithNewList -");
    }

    public abstract void insertAll(List<SupportedDeviceType> list);

    public abstract Observable<List<SupportedDeviceType>> getAll();

    public abstract void deleteAll();
}
