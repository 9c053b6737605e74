/*
 * Defines data access for the QuickCommand table: batch insert, locale queries in blocking, Single
 * and LiveData forms, a raw cursor by device type, unique-id updates and deletes, and a full table
 * refresh. replaceAll keeps each command's read flag across a refresh. It reads the matching
 * stored rows first, then deletes everything and inserts the marked list. A full-storage error
 * during the refresh is logged and swallowed, so callers get no exception. The package-private
 * hooks queryByDeviceType and deleteAll are reached from outside the package only through
 * getCursorByDeviceType and replaceAll.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;

import io.reactivex.Single;

import java.util.List;

public abstract class QuickCommandDao {

    public abstract void insertAll(List<QuickCommand> quickCommands);

    public abstract Single<List<QuickCommand>> fetchByLocale(String bixbyLocale);

    public abstract LiveData<List<QuickCommand>> observeByLocale(String bixbyLocale);

    public abstract List<QuickCommand> getAll();

    abstract Cursor queryByDeviceType(String deviceType);

    public Cursor getCursorByDeviceType(String deviceName) {
        return queryByDeviceType(deviceName);
    }

    abstract void deleteAll();

    public abstract void updateUniqueId(String command, String deviceType, String uniqueId);

    public abstract void deleteByUniqueIds(List<String> uniqueIds);

    public abstract Single<String> fetchUniqueIdByCommand(String quickCommand, String deviceType);

    public void replaceAll(List<QuickCommand> quickCommands) {
        try {
            // Must run before deleteAll because it looks up each command's stored row. After the
            // delete every lookup would find nothing, and every command would come back unread.
            List<QuickCommand> updatedQuickCommands = markReadStatus(quickCommands);
            deleteAll();
            insertAll(updatedQuickCommands);
        } catch (SQLiteFullException e) {
            LogModule.Repository.error("QuickCommandDao", e.getMessage());
        }
    }

    // Carries the read flag over from the stored command with the same unique id and order.
    private List<QuickCommand> markReadStatus(List<QuickCommand> quickCommands) {
        for (QuickCommand qc : quickCommands) {
            // One query per incoming command, so a list of n commands issues n lookups before the
            // delete.
            QuickCommand existingCommand = getByUniqueIdAndOrder(qc.getUniqueId(), qc.getCommandOrder());
            if (existingCommand != null) {
                qc.setIsRead(existingCommand.isRead());
            } else {
                // Commands with no stored row for the same unique id and order, including ones
                // whose order changed, start unread.
                qc.setIsRead(false);
            }
        }
        return quickCommands;
    }

    public abstract io.reactivex.Completable updateReadStatus(String id, boolean isRead);

    public abstract List<String> queryCommandNamesByLocale(String bixbyLocale);

    public List<String> getCommandNamesByLocale(String bixbyLocale) {
        return queryCommandNamesByLocale(bixbyLocale);
    }

    public abstract Single<List<String>> fetchCommandNamesByLocale(String bixbyLocale);

    public abstract QuickCommand getByUniqueIdAndOrder(String uniqueId, int commandOrder);
}
