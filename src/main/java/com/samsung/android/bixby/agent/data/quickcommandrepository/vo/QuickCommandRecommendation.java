/*
 * Maps the recommendation response from JSON: category and quick command counts, plus a list of
 * QuickCommandRecipeCategory entries and a list of QuickCommandRecipeRemoteData groups. The counts
 * are read as separate fields, and nothing here compares them with the list sizes.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCommandRecommendation {

    /**
     * Both counts are boxed Integers, so a response missing either key yields null rather than 0.
     * Unboxing a null count without a check throws NullPointerException.
     */
    @SerializedName("categoryCount")
    @Expose
    private Integer mCategoryCount;
    @SerializedName("quickCommandCount")
    @Expose
    private Integer mQuickCommandCount;
    @SerializedName("categories")
    @Expose
    private List<QuickCommandRecipeCategory> mCategories;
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

    public void setCategories(
            List<QuickCommandRecipeCategory> categories) {
        mCategories = categories;
    }

    public void setCategoryCount(Integer categoryCount) {
        mCategoryCount = categoryCount;
    }

    public void setQuickCommandCount(Integer quickCommandCount) {
        mQuickCommandCount = quickCommandCount;
    }

    public void setQuickCommands(
            List<QuickCommandRecipeRemoteData> quickCommands) {
        mQuickCommands = quickCommands;
    }
}
