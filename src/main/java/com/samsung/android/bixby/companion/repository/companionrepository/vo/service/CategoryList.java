/*
 * Groups a service's categories under that service's id, as read from JSON. Every field is marked
 * @Expose for Gson instances that require it, and CategoryListByTarget nests lists of these
 * objects.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CategoryList {
    @Expose
    @SerializedName("serviceId")
    private String mServiceId;
    @Expose
    @SerializedName("categoryList")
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
     * Includes only the category list, which prints each Category through its own toString; the
     * service id is left out.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("categoryList", mCategoryList)
                .toString();
    }
}
