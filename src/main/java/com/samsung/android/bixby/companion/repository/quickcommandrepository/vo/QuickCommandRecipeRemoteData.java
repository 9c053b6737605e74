/*
 * Gson target for one recommended recipe group: a categoryId, a device type list, Recipe objects
 * under utteranceGroups, and a test flag. Each Recipe holds title, languageCode, tpo and
 * utterances, and each Command pairs an utterance with its numeric id.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCommandRecipeRemoteData {
    @SerializedName("categoryId")
    @Expose
    public String categoryId;

    @SerializedName("deviceTypes")
    @Expose
    public List<QuickCommandDeviceType> deviceTypes;

    @SerializedName("utteranceGroups")
    @Expose
    public List<Recipe> recipes;

    /**
     * A missing test key leaves the initial 0.
     */
    @SerializedName("test")
    @Expose
    public int testFlag = 0;

    public static class Command {
        @SerializedName("utterance")
        @Expose
        public String command;

        /**
         * The JSON id lands in commandOrder as an int, so a non-numeric id makes Gson fail to
         * parse.
         */
        @SerializedName("id")
        @Expose
        public int commandOrder;
    }

    public static class Recipe {
        @SerializedName("languageCode")
        @Expose
        public String bixbyLocale;

        @SerializedName("utterances")
        @Expose
        public List<Command> commands;

        @SerializedName("title")
        @Expose
        public String quickCommand;

        @SerializedName("tpo")
        @Expose
        public String tpo;
    }
}
