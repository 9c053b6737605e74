/*
 * Collects static helpers for the quick command screens: debounce checks, custom Bixby key
 * mappings kept in settings preferences, analytics logging, preference and repository wrappers,
 * share and home-screen shortcut launches, and Gson/Base64 conversion. Sharing runs
 * shareQuickCommands, then buildShareText, then encodeShareData, producing one link per command
 * whose param is the URL-escaped Base64 of the share data's JSON. decodeShareData reverses the
 * Base64 and JSON steps. The class keeps no state of its own: persisted values live in
 * SettingsDataManager and QuickCommandPreferences.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.utils;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.IntentBridge;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceEnumType;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandUniqueIdDataManager;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.ReadStatusSetter;
import com.samsung.android.bixby.agent.data.quickcommandrepository.local.QuickCommandPreferences;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.AppContextHolder;
import com.samsung.android.bixby.assistanthome.quickcommand.model.QuickCommandGroup;
import com.samsung.android.bixby.assistanthome.util.ApiCompatUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

public class QuickCommandUtil {
    private static final String TAG = "QuickCommandUtil";

    /**
     * Calls closer together than this count as repeats in isWithinDebounce.
     */
    public static final long DEBOUNCE_INTERVAL_IN_MILLISECONDS = 500L;

    /**
     * startedTime must come from elapsedRealtime, the boot-relative clock, not from wall time. For
     * example, a start at 10000 ms checked at 10300 ms gives 300 < 500, so the result is true.
     */
    public static boolean isWithinDebounce(long startedTime) {
        return elapsedRealtime() - startedTime < DEBOUNCE_INTERVAL_IN_MILLISECONDS;
    }

    public static boolean isTormeVanEnabled(Context context) {
        return EdgeCaseUtils.isTormeVanOn(context);
    }

    public static boolean isProvisioned() {
        return ProvisionHelper.startProvisionIfNeeded();
    }

    public static boolean isBixbyEnabled() {
        return DeviceInfoUtils.isBixbyEnabled();
    }

    /**
     * A key is custom if it equals either stored mapping value. TextUtils.equals treats two nulls
     * as equal, so a null key matches an unset mapping.
     */
    public static boolean isCustomKey(String key) {
        return isSinglePressKey(key) || isDoublePressKey(key);
    }

    private static boolean isSinglePressKey(String key) {
        return TextUtils.equals(key, SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_single_press"));
    }

    private static boolean isDoublePressKey(String key) {
        return TextUtils.equals(key, SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_double_press"));
    }

    public static boolean isCustomKeyEnabled() {
        return DeviceInfoUtils.isTablet();
    }

    public static boolean isSpecialModeEnabled(Context context) {
        return DeviceInfoUtils.isTouchExplorationEnabled(context);
    }

    /**
     * The OK button only dismisses the dialog; nothing is reported back to the caller.
     */
    public static void showAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(StringResources.assi_home_button_ok,
                        (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    public static void showToast(Context context, String message) {
        // Posting to the main looper lets any thread request a toast; it shows after the main
        // thread's current work finishes.
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        );
    }

    /**
     * Each id is marked as read through the repository's ReadStatusSetter; no entry is deleted
     * here.
     */
    public static void removeQuickCommands(List<String> ids) {
        ReadStatusSetter removeRepository = RepositoryAccessor.getRepository();
        ids.forEach(id -> removeRepository.setIsRead(id, true));
    }

    /**
     * Writes newMappingQC only into the slot or slots whose stored value currently equals type.
     * The double-press check reads its own preference, so the single-press write cannot change its
     * outcome, and a type stored in both slots updates both. Clearing a slot with "" while its key
     * type is 4 (single) or 5 (double) also sets that type to 0 or 1 and turns the key state off.
     * A non-empty mapping leaves type and state untouched.
     */
    public static void updateCustomKeyMapping(String type, String newMappingQC) {
        LogModule.AssiHome.info(TAG, "updateCustomKeyMappingValue() + new mapping QC = " + newMappingQC);

        if (isSinglePressKey(type)) {
            SettingsDataManager.setStringValue("custom_bixby_key_quick_command_single_press", newMappingQC);
            int customBixbyKeyType = SettingsDataManager.getIntPreference("custom_single_bixby_key_type");

            if (customBixbyKeyType == 4 && newMappingQC.isEmpty()) {
                SettingsDataManager.setIntValue("custom_single_bixby_key_type", 0);
                SettingsDataManager.setBooleanValue("custom_single_bixby_key_state", false);
            }
        }

        if (isDoublePressKey(type)) {
            SettingsDataManager.setStringValue("custom_bixby_key_quick_command_double_press", newMappingQC);
            int customBixbyKeyType = SettingsDataManager.getIntPreference("custom_double_bixby_key_type");

            if (customBixbyKeyType == 5 && newMappingQC.isEmpty()) {
                SettingsDataManager.setIntValue("custom_double_bixby_key_type", 1);
                SettingsDataManager.setBooleanValue("custom_double_bixby_key_state", false);
            }
        }
    }

    /**
     * The empty string triggers the reset branch of updateCustomKeyMapping for whichever slot held
     * type.
     */
    public static void clearCustomKeyMapping(String type) {
        updateCustomKeyMapping(type, "");
    }

    public static void logEvent(String ecid) {
        AnalyticsUiLog.logScreenOnly(ecid);
    }

    /**
     * The logEvent variants all go through logEventFull, passing null for each field that the
     * variant does not take.
     */
    public static void logEventWithLabel(String ecid, String eventLabel) {
        AnalyticsUiLog.logEventFull(ecid, null, eventLabel, null, null);
    }

    public static void logEventWithDetail(String ecid, String eventLabel, String goStateKey1) {
        AnalyticsUiLog.logEventFull(ecid, null, eventLabel, goStateKey1, null);
    }

    public static void logEventDetailed(String ecid, String eventDetail, String eventLabel, String goStateKey1) {
        AnalyticsUiLog.logEventFull(ecid, eventDetail, eventLabel, goStateKey1, null);
    }

    /**
     * This wrapper and the ones down to setFeatureFlag each pass their argument straight to one
     * QuickCommandPreferences call; what gets stored is decided by that call.
     */
    public static void setQuickCommandEnabled(boolean isEnabled) {
        QuickCommandPreferences.setSimulationOriginalTimestamp(isEnabled);
    }

    public static int getStoredCount(Context context, int parentSeqNumber) {
        return QuickCommandPreferences.getLastPage(context, parentSeqNumber);
    }

    public static void removeQuickCommandKey(String key) {
        QuickCommandPreferences.setSimulationCommands(key);
    }

    public static void setQuickCommandOrder(Context context, int order) {
        QuickCommandPreferences.setLastPage(context, order);
    }

    public static void setLocale(String locale) {
        QuickCommandPreferences.setSimulationTitle(locale);
    }

    public static void setFeatureFlag(boolean isEnabled) {
        QuickCommandPreferences.setSimulationRunQuickly(isEnabled);
    }

    /**
     * Does nothing when context is null or when buildShareText returns an empty string, which
     * happens after any exception while building the text. Otherwise it opens the system chooser
     * for plain text. The IntentSender of a broadcast PendingIntent (request code 6080) is given
     * to createChooser, so the QUICKCOMMAND_SHARE_COMPLETED broadcast is sent when the user picks
     * a target.
     */
    public static void shareQuickCommands(Context context, List<QuickCommandShareData> quickCommandData,
                                          Bundle activityOptionsBundle) {
        // quickCommandData must not be null, because its size is read before any check.
        LogModule.AssiHome.info(TAG, "shareQuickCommand(). size  = " + quickCommandData.size());

        if (context == null) {
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String body = buildShareText(context, quickCommandData);

        if (TextUtils.isEmpty(body)) {
            return;
        }

        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
        shareIntent.setType("text/plain");

        PendingIntent pendingIntent = IntentBridge.createBroadcastPendingIntent(context,
                6080,
                new Intent("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_SHARE_COMPLETED"), false);

        startActivityWithOptions(context, Intent.createChooser(shareIntent,
                context.getString(StringResources.assi_home_myprofile_quickcommand_item_more_option_share),
                pendingIntent.getIntentSender()), activityOptionsBundle);
    }


    /**
     * The text is the header, then for each item a localized title and device line, a newline and
     * a link. A blank line separates items, and the bottom text follows the last link directly;
     * two items give header, T1, link1, blank line, T2, link2, bottom. An empty list still yields
     * header plus bottom text, so the chooser opens anyway. Any exception, including one from
     * UTF-8 encoding, is logged and yields "".
     */
    private static String buildShareText(Context context, List<QuickCommandShareData> quickCommandData) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(StringResources.share_content_header_text));
            for (int i = 0; i < quickCommandData.size(); i++) {
                builder.append(context.getString(StringResources.assi_home_qc_share_title_for_device_type,
                        quickCommandData.get(i).getTitle(), quickCommandData.get(i).getDisplayName()));
                builder.append("\n");
                builder.append("https://share.example/bixby?");
                builder.append("featureName=").append("QuickCommandShare");
                builder.append("&");
                // Uri.encode percent-escapes the Base64 text so it stays a single query parameter
                // value.
                builder.append("param=").append(Uri.encode(encodeShareData(quickCommandData.get(i))));
                // Adds the separator only between items, so no blank line comes before the bottom
                // text.
                if (i != quickCommandData.size() - 1) {
                    builder.append("\n\n");
                }
            }
            builder.append(context.getString(StringResources.share_content_bottom_text));
            LogModule.AssiHome.info(TAG, builder.toString());
            return builder.toString();
        } catch (Exception e) {
            LogModule.AssiHome.info(TAG, e.getMessage());
        }
        return "";
    }

    public static void startActivity(Context context, Intent intent) {
        LaunchUtils.startActivity(context, intent);
    }

    public static void startActivityWithOptions(Context context, Intent intent, Bundle activityOptionsBundle) {
        LaunchUtils.startActivityWithOptions(context, intent, activityOptionsBundle);
    }

    /**
     * Asks the launcher to pin a shortcut whose intent starts the QUICKCOMMAND_EXECUTOR action
     * with placedName as the keyword extra. NEW_TASK together with CLEAR_TASK starts the executor
     * in a fresh task, clearing any existing one. The pendingAdd broadcast names
     * QuickCommandShortcutReceiver explicitly, and that receiver logs the success event once the
     * shortcut is added.
     */
    public static void addShortcutIcon(Context context, String placedName) {
        LogModule.AssiHome.info(TAG, "addShortcutIcon(). title = " + placedName);

        if (context == null) {
            return;
        }

        Intent launchIntent = new Intent();
        launchIntent.setAction("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_EXECUTOR");
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchIntent.addCategory(Intent.CATEGORY_DEFAULT);
        launchIntent.putExtra("extra_shortcut_icon_keyword", placedName);


        // Every call builds the same explicit intent with request code 0, so the calls share one
        // PendingIntent identity; the flags come from NewApiWrapper.
        PendingIntent pendingAdd = PendingIntent.getBroadcast(context, 0,
                new Intent("general.intent.action.SHORTCUT_ADDED").setClass(context, QuickCommandShortcutReceiver.class),
                NewApiWrapper.getPendingIntentFlags(false));

        ApiCompatUtils.installShortcut(context,
                Drawables.assistanthome_myprofile_quickcommand_shortcut_icon, placedName,
                launchIntent, pendingAdd.getIntentSender());
    }

    public static void startActivityOfClass(Context context, Class clazz) {
        startActivity(context, new Intent(context, clazz));
    }

    public static void clearQuickCommands() {
        QuickCommandPreferences.clearAll();
    }

    /**
     * This method, deleteQuickCommand and deleteQuickCommands all delegate to deleteUniqueIds; the
     * single-id variant wraps its id in an immutable singleton list.
     */
    public static void clearQuickCommandList(List<String> quickCommandList) {
        QuickCommandUniqueIdDataManager.deleteUniqueIds(quickCommandList);
    }

    public static String toJson(List<QuickCommand> quickCommands) {
        return new Gson().toJson(quickCommands);
    }

    /**
     * Gson returns null for null or empty input, which becomes an empty mutable list. Otherwise
     * the result is a fixed-size Arrays.asList view, so callers cannot add to it or remove from
     * it.
     */
    public static List<QuickCommand> parseQuickCommands(String quickCommandsStr){
        QuickCommand[] quickCommands = new Gson()
                .fromJson(quickCommandsStr, QuickCommand[].class);
        return  (quickCommands != null) ? Arrays.asList(quickCommands) : new ArrayList<>();
    }

    public static void deleteQuickCommand(String quickCommand) {
        QuickCommandUniqueIdDataManager.deleteUniqueIds(Collections.singletonList(quickCommand));
    }

    public static void deleteQuickCommands(List<String> quickCommands) {
        QuickCommandUniqueIdDataManager.deleteUniqueIds(quickCommands);
    }

    /**
     * Converts every field of the share data to JSON with Gson, takes the UTF-8 bytes and
     * Base64-encodes them with flags 11. decodeShareData must use the same flags to read the
     * result back.
     */
    private static String encodeShareData(QuickCommandShareData quickCommandShareData)
            throws UnsupportedEncodingException {
        LogModule.AssiHome.info(TAG, "encode() + title = " + quickCommandShareData.getTitle()
                + " / locale = " + quickCommandShareData.getLocale());
        return Base64.encodeToString(new Gson()
                .toJson(quickCommandShareData).getBytes("UTF-8"), 11);
    }

    /**
     * Expects the param value after URL unescaping. Gson builds the object without running its
     * constructor, so locale and version come from the payload, not from this device. Malformed
     * Base64 throws IllegalArgumentException.
     */
    public static QuickCommandShareData decodeShareData(String quickCommandShareData)
            throws UnsupportedEncodingException {
        LogModule.AssiHome.info(TAG, "decode() + " + quickCommandShareData);
        return new Gson().
                fromJson(new String(Base64.decode(quickCommandShareData, 11), "UTF-8"),
                        QuickCommandShareData.class);
    }

    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }

    public static String orDefaultDeviceType(String deviceType) {
        return TextUtils.isEmpty(deviceType) ? "mobile" : deviceType;
    }

    /**
     * Falls back to "mobile" for a null intent, missing extras or an empty type. The type is
     * lowercased to match the lowercased types from QuickCommandDeviceTypeMapper.fromDevices. A
     * display name given as the string "null" becomes "", so extras {type:"TV", name:"null"} with
     * no icon yield ("tv", "", "").
     */
    public static QuickCommandDeviceTypeData getDeviceTypeData(Intent intent) {
        Bundle data = (intent != null) ? intent.getExtras() : null;

        if (data == null) {
            return new QuickCommandDeviceTypeData("mobile");
        }

        String dataDeviceType = data.getString("extra_data_device_type", "mobile").toLowerCase();
        String dataDeviceIcon = data.getString("extra_data_device_icon", "");
        String dataDeviceTypeName = data.getString("extra_data_device_type_name", "");

        String deviceType = (dataDeviceType.isEmpty()) ? "mobile" : dataDeviceType;
        String deviceIcon = dataDeviceIcon;
        String deviceTypeName = (!dataDeviceTypeName.equals("null")) ? dataDeviceTypeName : "";

        return new QuickCommandDeviceTypeData(deviceType, deviceIcon, deviceTypeName);
    }

    /**
     * Treats the text "null" like an empty name, matching getDeviceTypeData. A null name also
     * counts, since TextUtils.isEmpty returns before equals runs.
     */
    public static boolean isNullDisplayName(QuickCommandDeviceTypeData deviceTypeData) {
        return TextUtils.isEmpty(deviceTypeData.getDeviceTypeName()) || deviceTypeData.getDeviceTypeName().equals("null");
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static String getDeviceModel() {
        return EndpointUtils.getGrpcHost();
    }

    /**
     * Falls back to "en-US", the language tag of Locale.US, when the setting is null or empty.
     */
    public static String getBixbyLocale() {
        String bixbyLocale = SettingsDataManager.getStringPreference("bixby_locale");

        if (TextUtils.isEmpty(bixbyLocale)) {
            bixbyLocale = Locale.US.toLanguageTag();
        }
        return bixbyLocale;
    }

    /**
     * The map is a mutable HashMap, but its single value list is immutable, so adding to
     * map.get(key) throws UnsupportedOperationException.
     */
    public static Map<String, List<String>> singletonMap(String key, String value) {
        Map<String, List<String>> map = new HashMap<>();
        map.put(key, Collections.singletonList(value));
        return map;
    }

    /**
     * Consumes the stream once and builds one share item per group. Each group's commands go
     * through the QuickCommandShareData constructor, so a group with no commands makes it throw.
     */
    public static List<QuickCommandShareData> toShareDataList(Stream<QuickCommandGroup> items) {
        List<QuickCommandShareData> quickCommandShareDataList = new ArrayList<>();
        items.forEach(item -> {
            // Empty fields get the same defaults as getDeviceTypeData: "mobile" for the type and
            // "" for icon and name.
            // The group keeps the device type in language, its icon in deviceType and its display
            // name in locale (see QuickCommandMyCommandViewModel).
            quickCommandShareDataList.add(new QuickCommandShareData(item.getQuickCommandName(), item.getCommands(),
                    new QuickCommandDeviceTypeData(
                            !TextUtils.isEmpty(item.getLanguage()) ? item.getLanguage() : "mobile",
                            !TextUtils.isEmpty(item.getDeviceType()) ? item.getDeviceType() : "",
                            !TextUtils.isEmpty(item.getLocale()) ? item.getLocale() : "")));
        });
        return quickCommandShareDataList;
    }

    public static float getSpacing(Context context, boolean isTablet) {
        // On tablets the spacing is 60 dp converted to whole pixels and widened to float;
        // otherwise it is 0.
        return isTablet ? QuickCommandViewUtil.dpToPxInt(context, 60) : 0;
    }

    /**
     * Output follows the order in which DeviceEnumType constants are declared, not the input
     * order, comparing each constant's toString() in lowercase. Input [b, a, x] checked against
     * constants declared A, B gives [a, b]. Items matching no constant are dropped, and duplicate
     * input items are kept.
     */
    public static List<QuickCommandDeviceTypeData> filterByDeviceType(List<QuickCommandDeviceTypeData> deviceTypeList) {
        List<QuickCommandDeviceTypeData> filteredList = new ArrayList<>();
        for (DeviceEnumType deviceType : DeviceEnumType.values()) {
            for (QuickCommandDeviceTypeData item : deviceTypeList) {
                if (item.getDeviceType().equals(deviceType.toString().toLowerCase())) {
                    filteredList.add(item);
                }
            }
        }
        return filteredList;
    }

    public static String getFeedbackVoiceStyle() {
        return SettingsDataManager.getStringPreference("feedback_voice_style");
    }

    /**
     * Removes only the curly double quotes “ and ” and leaves straight quotes. Neither character
     * is special in a regex, so replaceAll matches them literally.
     */
    public static String stripQuotes(String input) {
        return input.replaceAll("“", "").replaceAll("”", "");
    }

}
