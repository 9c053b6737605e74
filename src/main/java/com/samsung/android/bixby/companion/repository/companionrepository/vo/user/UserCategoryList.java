/*
 * Wraps the list found under the JSON key capsuleCategoryRelation. The list stays null until Gson
 * fills it or setCategoryList is called, so callers of getCategoryList must handle null.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserCategoryList {
    @SerializedName("capsuleCategoryRelation")
    @Expose
    private List<UserCategory> mUserCategory = null;

    public List<UserCategory> getCategoryList() {
        return mUserCategory;
    }

    public void setCategoryList(List<UserCategory> userCategory) {
        this.mUserCategory = userCategory;
    }
}
