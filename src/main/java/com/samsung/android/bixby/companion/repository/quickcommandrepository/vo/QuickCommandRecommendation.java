/*
 * Top-level recommendation response holding the category list and the recipe groups, plus a count
 * for each. Gson fills all four fields and the getters return them as they are.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCommandRecommendation {
    @SerializedName("categories")
    @Expose
    private List<QuickCommandRecipeCategory> mCategories;

    /**
     * Both counts are Integer, so a missing key gives null, and unboxing that null into an int
     * throws NullPointerException. Nothing here checks the counts against the list sizes.
     */
    @SerializedName("categoryCount")
    @Expose
    private Integer mCategoryCount;

    @SerializedName("quickCommandCount")
    @Expose
    private Integer mQuickCommandCount;

    @SerializedName("quickCommands")
    @Expose
    private List<QuickCommandRecipeRemoteData> mQuickCommands;

    public List<QuickCommandRecipeCategory> getCategories() {
        return mCategories;
    }

    public Integer getCategoryCount() {
        return mCategoryCount;
    }

    public Integer getQuickCommandCount() {
        return mQuickCommandCount;
    }

    public List<QuickCommandRecipeRemoteData> getQuickCommands() {
        return mQuickCommands;
    }

    public void setCategories(List<QuickCommandRecipeCategory> list) {
        mCategories = list;
    }

    public void setCategoryCount(Integer num) {
        mCategoryCount = num;
    }

    public void setQuickCommandCount(Integer num) {
        mQuickCommandCount = num;
    }

    public void setQuickCommands(List<QuickCommandRecipeRemoteData> list) {
        mQuickCommands = list;
    }
}
