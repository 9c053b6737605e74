/*
 * Maps one recommendation category from JSON: its id, a title kept as the category tag, and
 * per-language display text. Each CategoryData gives a name and a description for one language
 * code.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCommandRecipeCategory {

    @SerializedName("id")
    @Expose
    public String categoryId;

    /**
     * Gson uses the implicit no-arg constructor, so this initializer runs first, and a response
     * without "title" leaves an empty string instead of null.
     */
    @SerializedName("title")
    @Expose
    public String categoryTag = "";

    @SerializedName("displayInfo")
    @Expose
    public List<CategoryData> categoryData;

    public static class CategoryData {

        @SerializedName("name")
        @Expose
        public String categoryTitle;

        @SerializedName("description")
        @Expose
        public String categoryDescription;

        @SerializedName("languageCode")
        @Expose
        public String locale;
    }
}
