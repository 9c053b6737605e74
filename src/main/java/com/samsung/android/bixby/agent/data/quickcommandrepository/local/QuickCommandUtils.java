/*
 * Helpers that turn remote recipe data into flat QuickCommandRecipe rows, parse encoded command
 * strings and supply a Chinese-locale default quick command. buildRecipes joins each remote entry
 * with category text from getCategoryInfo and emits one row per command, with command orders
 * renumbered from zero. The same default phrase appears in the double Bixby key binding, in the
 * default QuickCommand and in the check for whether a Chinese user's list lacks it.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.local;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.AccountUtil;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipeCategory;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipeRemoteData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class QuickCommandUtils {
    /**
     * Rewrites the double-press settings only when the type reads 1, access_voice_main reads 0 and
     * no preset attempt is recorded. It never records the attempt itself, so it rewrites them
     * again on each call until the flag is set.
     */
    public static void applyDoubleBixbyKeyDefaults() {
        int customKeyDoublePress = SettingsDataManager.getIntPreference("custom_double_bixby_key_type");
        int accessVoiceMain = SettingsDataManager.getIntPreference("access_voice_main");
        boolean isPresetAttempted = QuickCommandPreferences.isPresetAttempted();

        if (customKeyDoublePress == 1 && accessVoiceMain == 0) {
            if (!isPresetAttempted) {
                SettingsDataManager.setIntValue("custom_double_bixby_key_type", 5);
                SettingsDataManager.setBooleanValue("custom_double_bixby_key_state", true);
                SettingsDataManager.setStringValueNotify("custom_bixby_key_quick_command_double_press",
                        "魔镜 魔镜", false);
            }
        }
    }

    /**
     * Returns title, description and categoryTag for the first category whose id matches, taken
     * from its entry for the locale. The search stops at that first id match, and the map is empty
     * when no id matches or that category lacks the locale, so every get in buildRecipes then
     * yields null.
     */
    private static Map<String, String> getCategoryInfo(List<QuickCommandRecipeCategory> categories, String categoryId, String bixbyLocale) {
        Map<String, String> categoryInfo = new HashMap<>();
        for (QuickCommandRecipeCategory category : categories) {
            if (category.categoryId.equals(categoryId)) {
                for (QuickCommandRecipeCategory.CategoryData categoryData : category.categoryData) {
                    if (categoryData.locale.equals(bixbyLocale)) {
                        categoryInfo.put("title", categoryData.categoryTitle);
                        categoryInfo.put("description", categoryData.categoryDescription);
                        categoryInfo.put("categoryTag", category.categoryTag);
                        break;
                    }
                }
                break;
            }
        }
        return categoryInfo;
    }

    // The encoded command has the form "type;icon;name".
    public static String getCommandField(String encodedCommand, String field) {
        // Splitting drops trailing empty fields, so "app;icon;" yields an empty name, while an
        // interior gap keeps its place, so "app;;Camera" yields the name Camera. Unknown field
        // names and empty input return an empty string.
        if (!TextUtils.isEmpty(encodedCommand)) {
            String[] fields = encodedCommand.split(";");
            if ("type".equals(field)) {
                return fields[0];
            } else if ("icon".equals(field) && fields.length >= 2) {
                return fields[1];
            } else if ("name".equals(field) && fields.length >= 3) {
                return fields[2];
            }
        }
        return "";
    }

    /**
     * Emits one row per command per recipe per remote entry, skipping test-flagged entries unless
     * the account hash matches. The command lists inside remoteDataList are sorted and renumbered
     * in place, so the caller's data changes.
     */
    public static List<QuickCommandRecipe> buildRecipes(
            List<QuickCommandRecipeRemoteData> remoteDataList,
            List<QuickCommandRecipeCategory> categories) {

        List<QuickCommandRecipe> recipes = new ArrayList<>();
        // Taken once, so every row from one call shares one timestamp and one time-zone offset in
        // milliseconds.
        long timestamp = System.currentTimeMillis();
        TimeZone timeZone = TimeZone.getDefault();
        int timeOffset = timeZone.getOffset(timestamp);

        for (QuickCommandRecipeRemoteData remoteData : remoteDataList) {
            String categoryId = remoteData.categoryId;
            if (remoteData.testFlag == 1) {
                if (!AccountUtil.matchesAccountHash(ContextHolder.getContext())) {
                    LogModule.Repository.info("QuickCommandUtils", "Not test account.Ignore it.");
                    continue;
                }
            }

            String deviceTypeString = remoteData.getDeviceTypesAsString();

            for (QuickCommandRecipeRemoteData.Recipe recipe : remoteData.recipes) {
                String bixbyLocale = recipe.bixbyLocale;
                String quickCommand = recipe.quickCommand;
                String tpo = recipe.tpo;
                // Looked up per recipe because category text depends on the locale; a recipe in a
                // locale the category lacks gets null category fields.
                Map<String, String> categoryInfo = getCategoryInfo(categories, categoryId, bixbyLocale);
                List<QuickCommandRecipeRemoteData.Command> commands = recipe.commands;
                commands.sort((first, second) -> {
                    if (first.commandOrder < second.commandOrder) {
                        return -1;
                    } else if (first.commandOrder > second.commandOrder) {
                        return 1;
                    } else {
                        return 0;
                    }
                });
                // Renumber the sorted commands from zero.
                int count = 0;
                for (QuickCommandRecipeRemoteData.Command command : commands) {
                    // List.sort is stable, so equal orders keep their input sequence: orders 3, 7,
                    // 7 become 0, 1, 2, with the two 7s in their original order.
                    command.commandOrder = count++;
                }
                for (QuickCommandRecipeRemoteData.Command command : commands) {
                    String commandString = command.command;
                    int commandOrder = command.commandOrder;
                    QuickCommandRecipe quickCommandRecipe = new QuickCommandRecipe();
                    quickCommandRecipe.setQuickCommand(quickCommand);
                    quickCommandRecipe.setCommand(commandString);
                    quickCommandRecipe.setBixbyLocale(bixbyLocale);
                    quickCommandRecipe.setTimestamp(timestamp);
                    quickCommandRecipe.setTimeOffset(timeOffset);
                    quickCommandRecipe.setCommandOrder(commandOrder);
                    quickCommandRecipe.setCategory(categoryInfo.get("title"));
                    quickCommandRecipe.setDescription(categoryInfo.get("description"));
                    quickCommandRecipe.setCategoryTag(categoryInfo.get("categoryTag"));
                    quickCommandRecipe.setTpo(tpo);
                    quickCommandRecipe.setDeviceType(deviceTypeString);
                    quickCommandRecipe.setDeviceTypeList(remoteData.deviceTypes);
                    recipes.add(quickCommandRecipe);
                }
            }
        }
        return recipes;
    }

    /**
     * The string is a comma-separated list of "type;icon;name" entries, and only the first field
     * of each entry is compared; for example "app;i;Camera,call;j;Phone" contains the type call
     * but not the type Camera.
     */
    public static boolean containsCommandType(String commandString, String commandTypeToFind) {
        List<String> listCommand = new ArrayList<>(Arrays.asList(commandString.split(",")));

        for (String command : listCommand) {
            if (getCommandField(command, "type").equals(commandTypeToFind)) {
                return true;
            }
        }
        return false;
    }

    public static QuickCommand createDefaultQuickCommand() {
        long timestamp = System.currentTimeMillis();
        TimeZone timeZone = TimeZone.getDefault();
        int timeOffset = timeZone.getOffset(timestamp);
        QuickCommand command = new QuickCommand();
        command.setLocalId(0);
        command.setQuickCommand("魔镜 魔镜");
        command.setCommand("打开魔镜");
        command.setBixbyLocale("zh-CN");
        command.setTimestamp(timestamp);
        command.setTimeOffset(timeOffset);
        command.setUniqueId("");
        command.setCommandOrder(0);
        command.setCapsuleId("bixby.Launcher");
        command.setDeviceType("mobile");
        return command;
    }

    /**
     * True only when the device language tag equals that of Locale.CHINESE and no command matches
     * the default phrase once punctuation is ignored; an empty list in Chinese gives true, and any
     * other language gives false.
     */
    public static boolean isChineseWithoutDefault(List<QuickCommand> quickCommands) {
        Locale locale = DeviceInfoUtils.getLocale();
        if (locale.getLanguage().equals(Locale.CHINESE.toLanguageTag())) {
            return quickCommands.stream()
                    .noneMatch(qc -> CommonUtils.isSameTextIgnoringPunctuation(qc.getQuickCommand(),
                            "魔镜 魔镜")
                    );
        }
        return false;
    }

}
