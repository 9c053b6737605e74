/*
 * Groups the Category entries for one service id; CategoryListByTarget holds a list of these
 * groups.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CategoryList {
    @Expose
    @SerializedName("serviceId")
    public String mServiceId;

    @Expose
    @SerializedName("categoryList")
    public List<Category> mCategoryList = null;

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public List<Category> getCategoryList() {
        return mCategoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.mCategoryList = categoryList;
    }

    @Override
    public String toString() {
        // Prints only the category list, not the service id. The list is rendered through each
        // Category's own toString, so each entry shows just its id and name.
        return new ToStringBuilder(this)
                .append("categoryList", mCategoryList)
                .toString();
    }
}
