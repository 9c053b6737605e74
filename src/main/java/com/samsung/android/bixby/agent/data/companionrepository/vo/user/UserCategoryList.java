/*
 * Gson data holder for a list of UserCategory entries read from the JSON key
 * capsuleCategoryRelation, with a plain getter and setter.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserCategoryList {

    /**
     * Stays null when the JSON lacks this key.
     */
    @SerializedName("capsuleCategoryRelation")
    @Expose
    public List<UserCategory> mUserCategory = null;

    public List<UserCategory> getCategoryList() {
        return mUserCategory;
    }

    public void setCategoryList(List<UserCategory> mUserCategory) {
        this.mUserCategory = mUserCategory;
    }

}
