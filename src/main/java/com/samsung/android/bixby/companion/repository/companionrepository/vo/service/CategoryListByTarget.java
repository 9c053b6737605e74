package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Wraps a list of CategoryList under key "categoryListByTarget". The explicit null is the same as
 * the default.
 */
public class CategoryListByTarget {
    @a
    @c_2("categoryListByTarget")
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
