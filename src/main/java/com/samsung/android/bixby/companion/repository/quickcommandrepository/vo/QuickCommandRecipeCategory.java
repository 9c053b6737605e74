/*
 * Gson target for one recipe category. id and title map to categoryId and categoryTag, and
 * displayInfo holds a list of CategoryData, each with languageCode, name and description.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCommandRecipeCategory {
    @SerializedName("displayInfo")
    @Expose
    public List<CategoryData> categoryData;

    @SerializedName("id")
    @Expose
    public String categoryId;

    /**
     * Starts as "". The implicit no-arg constructor runs during parsing, so the value stays ""
     * when the title key is absent.
     */
    @SerializedName("title")
    @Expose
    public String categoryTag = "";

    public static class CategoryData {
        @SerializedName("description")
        @Expose
        public String categoryDescription;

        @SerializedName("name")
        @Expose
        public String categoryTitle;

        @SerializedName("languageCode")
        @Expose
        public String locale;
    }
}
