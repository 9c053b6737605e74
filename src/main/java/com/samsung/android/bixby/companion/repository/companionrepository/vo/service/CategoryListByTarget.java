/*
 * Wraps the categoryListByTarget JSON array as a list of CategoryList objects, each carrying its
 * own service id. The list is null until deserialization or the setter fills it.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListByTarget {
    @Expose
    @SerializedName("categoryListByTarget")
    private List<CategoryList> mCategoryList = null;

    public CategoryListByTarget() {
    }

    public List<CategoryList> getCategoryList() {
        return mCategoryList;
    }

    public void setCategoryList(List<CategoryList> categoryList) {
        mCategoryList = categoryList;
    }
}
