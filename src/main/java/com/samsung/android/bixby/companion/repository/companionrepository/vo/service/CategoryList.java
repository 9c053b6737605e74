package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

import l.a.a.b.i.h_2;

/**
 * Holds the categories for one serviceId.
 */
public class CategoryList {
    @a
    @c_2("serviceId")
    private String mServiceId;
    @a
    @c_2("categoryList")
    private List<Category> mCategoryList = null;

    public CategoryList() {
    }

    public List<Category> getCategoryList() {
        return mCategoryList;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setCategoryList(List<Category> categoryList) {
        mCategoryList = categoryList;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    /**
     * The output includes categoryList but not mServiceId.
     */
    @Override
    public String toString() {
        return new h_2(this)
                .e("categoryList", mCategoryList)
                .toString();
    }
}
