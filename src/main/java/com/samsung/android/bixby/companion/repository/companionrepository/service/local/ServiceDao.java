/*
 * Replaces the stored staff picks of one locale. Each incoming pick is stamped with the target
 * locale, then the locale's old rows are deleted and the new list is inserted. Subclasses supply
 * the storage operations.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.service.local;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPick;

import java.util.List;

public abstract class ServiceDao {
    private static final String TAG = "ServiceDao";

    public void updateWithNewStaffPickList(List<StaffPick> staffPicks, String targetLocale) {
        LogBridge.debug(TAG, "updateWithNewStaffPickList()");
        // staffPicks must be non-null, since the loop dereferences it before any database work.
        // Picks are changed in place.
        for (StaffPick staffPick : staffPicks) {
            staffPick.setBixbyLocale(targetLocale);
            LogBridge.debug(TAG, "To add: " + staffPick.getTitle());
        }
        LogBridge.debug(TAG, "Removed all staffPicks in locale : " + targetLocale);

        // Delete and insert share one try, so if the delete throws, the insert is skipped and the
        // error is only logged.
        try {
            deleteStaffPicksInLocale(targetLocale);
            insertStaffPicks(staffPicks);
        } catch (Exception e) {
            LogBridge.error(TAG, e.getMessage());
        }
    }

    public abstract void insertStaffPicks(List<StaffPick> staffPicks);

    public abstract void deleteStaffPicksInLocale(String bixbyLocale);

    public abstract void deleteStaffPickAll();
}
