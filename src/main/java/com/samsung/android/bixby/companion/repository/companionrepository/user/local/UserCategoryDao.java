/*
 * Declares the data-access operations for stored category-to-capsule pairs and adds two composite
 * updates built from them. The abstract methods are implemented against the UserCategory table.
 * The concrete methods either replace the cached rows or insert or delete one pair. A full-disk
 * error is logged and swallowed rather than thrown.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.user.local;

import io.reactivex.rxjava3.core.Observable;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.utils.NetUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategory;

import java.util.ArrayList;
import java.util.List;

public abstract class UserCategoryDao {

    private final static String TAG = "UserCategoryDao";

    public abstract void insertUserCategories(List<UserCategory> userCategoryList);

    public abstract void insertUserCategory(UserCategory userCategory);

    public abstract int deleteUserCategories(List<UserCategory> userCategoryList);

    public abstract Observable<List<UserCategory>> loadUserCategoryAll();

    public abstract List<UserCategory> loadUserCategoryAllSync();

    public abstract int deleteUserCategoriesByCapsuleId(String capsuleId);

    public abstract int deleteUserCategoriesByCategoryId(String categoryId);

    public void updateWithNewUserCategoryList(List<UserCategory> newUserCategoryList) {
        LogBridge.debug(TAG, "updateWithNewDefaultCapsuleList()");
        // Snapshot of the current rows; after makeUpdateList has seen it, this same list is what
        // the delete below removes.
        List<UserCategory> cachedUserCategoryList = loadUserCategoryAllSync();
        // Working copy, so the caller's list object is never the one passed to makeUpdateList or
        // inserted.
        List<UserCategory> updateUserCategoryList = new ArrayList<>(newUserCategoryList);
        NetUtils.makeUpdateList(updateUserCategoryList, cachedUserCategoryList);
        // Delete runs before insert; if the disk fills, the error is only logged, so callers get a
        // normal return either way.
        try {
            deleteUserCategories(cachedUserCategoryList);
            insertUserCategories(updateUserCategoryList);
        } catch (SQLiteFullException exception) {
            LogBridge.error(TAG, exception.getMessage());
        }
    }

    public void updateUserCategory(String categoryId, String capsuleId, boolean isReactive) {
        try {
            if (isReactive) {
                insertUserCategory(new UserCategory(categoryId, capsuleId));
            } else {
                // With isReactive false, capsuleId is unused: every row whose categoryId matches
                // is removed, whatever its capsule.
                deleteUserCategoriesByCategoryId(categoryId);
            }
        } catch (SQLiteFullException exception) {
            LogBridge.error(TAG, exception.getMessage());
        }
    }

}
