/*
 * Outermost wrapper that Gson fills from "categoryListByTarget": a list of CategoryList groups,
 * which is null when the key is absent.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListByTarget {

    @Expose
    @SerializedName("categoryListByTarget")
    public List<CategoryList> mCategoryList = null;

    public List<CategoryList> getCategoryList() {
        return mCategoryList;
    }

    public void setCategoryList(List<CategoryList> categoryList) {
        this.mCategoryList = categoryList;
    }
}
