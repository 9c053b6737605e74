/*
 * Maps one recommended quick command group from JSON: its recipes, the category id it belongs to,
 * the supported device types and a test flag. Each Recipe has a title, tpo, locale and a list of
 * utterances. Each Command pairs an utterance with the numeric id used as its order.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCommandRecipeRemoteData {

    @SerializedName("utteranceGroups")
    @Expose
    public List<Recipe> recipes;

    @SerializedName("categoryId")
    @Expose
    public String categoryId;

    @SerializedName("deviceTypes")
    @Expose
    public List<QuickCommandDeviceType> deviceTypes;

    /**
     * This stays 0 when the JSON has no "test" key, because Gson runs the field initializer
     * through the implicit no-arg constructor.
     */
    @SerializedName("test")
    @Expose
    public int testFlag = 0;

    public static class Recipe {

        @SerializedName("tpo")
        @Expose
        public String tpo;

        @SerializedName("title")
        @Expose
        public String quickCommand;


        @SerializedName("utterances")
        @Expose
        public List<Command> commands;

        @SerializedName("languageCode")
        @Expose
        public String bixbyLocale;
    }

    public static class Command {

        @SerializedName("utterance")
        @Expose
        public String command;

        @SerializedName("id")
        @Expose
        public int commandOrder;
    }

    /**
     * Each device is written as lowercased type, V2 icon and name joined by ";", with devices
     * separated by commas. For example, ("Phone", "a.png", "Phone") and ("TV", "b.png", "TV") give
     * "phone;a.png;Phone,tv;b.png;TV", and an empty list gives "".
     */
    public String getDeviceTypesAsString() {
        StringBuilder devicesString = new StringBuilder();
        String prefix = "";
        for (QuickCommandDeviceType device : deviceTypes) {
            devicesString
                    .append(prefix)
                    .append(device.getDeviceType().toLowerCase())
                    .append(";")
                    .append(device.getDeviceIconV2())
                    .append(";")
                    .append(device.getDeviceTypeName());
            // The comma is set only after the first device, so the result has no leading or
            // trailing separator.
            prefix = ",";
        }
        return devicesString.toString();
    }
}
