/*
 * Defines the storage contract for category/capsule rows plus two composite operations built on
 * it. Subclasses supply the six abstract queries; the concrete methods here call them in sequence
 * and catch SQLiteFullException, logging it, so a full database never reaches the caller as an
 * exception.
 */
package com.samsung.android.bixby.companion.repository.service.user.dao;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategory;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class UserCategoryDao {
    public abstract int deleteByCategoryId(String categoryId);

    public abstract int deleteCategories(List<UserCategory> capsules);

    public abstract List<UserCategory> getCategories();

    public abstract void insertCategories(List<UserCategory> capsule);

    public abstract void insertCategory(UserCategory capsule);

    public abstract Observable<List<UserCategory>> observeCategories();

    /**
     * Enabling inserts one (categoryId, capsuleId) row; disabling removes by categoryId alone, so
     * every row of that category goes, whatever its capsule.
     */
    public void updateCategoryCapsule(String categoryId, String capsuleId, boolean enable) {
        try {
            if (enable) {
                insertCategory(new UserCategory(categoryId, capsuleId));
            } else {
                deleteByCategoryId(categoryId);
            }
        } catch (SQLiteFullException e) {
            LogBridge.error("UserCategoryDao", e.getMessage());
        }
    }

    public void replaceWithDefaults(List<UserCategory> newCapsules) {
        LogBridge.info("UserCategoryDao", "updateWithNewDefaultCapsuleList()");
        // The current rows are read first so that all of them can be deleted before the new list
        // is written.
        List<UserCategory> currentCapsules = getCategories();
        // The copy keeps the caller's list out of the removeCommon call.
        List<UserCategory> capsulesToInsert = new ArrayList<>(newCapsules);
        NetUtils.removeCommon(capsulesToInsert, currentCapsules);
        try {
            deleteCategories(currentCapsules);
            insertCategories(capsulesToInsert);
        } catch (SQLiteFullException e) {
            LogBridge.error("UserCategoryDao", e.getMessage());
        }
    }
}
