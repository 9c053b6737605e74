/*
 * Static helpers that check the process, running services and build type, apply locale and UI-mode
 * changes to Resources, look up task ids for launch intents, compare versions and text, convert
 * units, and build broadcast intents and transaction ids. The locale methods read the stored
 * locale preference through SettingsDataManager and change the configuration only when that
 * preference is set and differs from the first current locale. getTaskId and attachTaskId both go
 * through getTaskIdForPackage, whose sentinel results -1 and -10000 decide what attachTaskIdExtra
 * does to the intent. No state is kept between calls.
 */
package com.samsung.android.bixby.agent.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.TypedValue;

import androidx.core.content.FileProvider;

import com.samsung.android.bixby.agent.common.StringResourceIds;
import com.samsung.android.bixby.agent.common.UtteranceShareData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.location.util.Vendor;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.TimeZone;
import java.util.UUID;

import org.apache.commons.lang3.time.FastDateFormat;

public class CommonUtils {
    /**
     * True only when a running service's class name equals the fixed streaming-service class name;
     * false for a null context or a missing ActivityManager. Passing Integer.MAX_VALUE puts no cap
     * on how many running services are scanned.
     */
    public static boolean isStreamingServiceRunning(Context context) {
        if (context == null) {
            LogModule.Common.info("CommonUtils", "isStreamingServiceRunning() context is null");
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo runningServiceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.samsung.android.bixby.agent.mediaagent.streaming.StreamingService".equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the provisioned user type is QA or UT, ignoring case, or when the build type is
     * eng; the build-type test is case-sensitive.
     */
    public static boolean isTestBuild() {
        String releaseStage = ProvisionDataManager.getUserType();
        return "QA".equalsIgnoreCase(releaseStage) || "UT".equalsIgnoreCase(releaseStage) || "eng".equalsIgnoreCase(Build.TYPE);
    }

    /**
     * False for a null context; otherwise true only when the current pid's process name equals the
     * fixed package name exactly, so a process named with a ":" suffix gives false.
     */
    public static boolean isMainProcess(Context context) {
        return Optional.ofNullable(context)
                .map(ctx -> isProcessNameMatch(context.getApplicationContext(), "com.samsung.android.bixby.agent"))
                .orElse(false);
    }

    /**
     * Forwards SystemClock.uptimeMillis(), the milliseconds since boot excluding deep sleep, to
     * the vendor power control as the user-activity time.
     */
    public static void sendUptimeToAgent(Context context) {
        Vendor.getPowerControl().userActivity(context, SystemClock.uptimeMillis());
    }

    /**
     * A null context is logged and ignored, because createEpdIntent needs the context's package
     * name.
     */
    public static void sendEpdRequest(Context context, boolean prompt, long noSpeechDelay, int triggerSource) {
        if (context == null) {
            LogModule.Common.info("CommonUtils", "sendEpdRequest, context is null");
            return;
        }
        context.sendBroadcast(createEpdIntent(context, prompt, noSpeechDelay, triggerSource));
    }

    /**
     * Nothing changes when the stored preference is empty or its tag already equals the first
     * configured locale; for example, "en-US" stored while "en-US" is current leaves the resources
     * untouched.
     */
    public static void applyBixbyLocale(Context context) {
        String stringPreference = SettingsDataManager.getStringPreference("bixby_locale");
        if (TextUtils.isEmpty(stringPreference)) {
            return;
        }
        // The tags are compared as exact strings, so a stored "en-us" differs from the canonical
        // "en-US" and still leads to setLocale.
        String languageTag = context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
        if (stringPreference.equals(languageTag)) {
            return;
        }
        setLocale(context, Locale.forLanguageTag(stringPreference));
    }

    public static void setLocale(Context context, Locale locale) {
        setResourcesLocale(context.getResources(), locale);
    }

    /**
     * Returns true without making any check.
     */
    public static boolean isAvailable() {
        return true;
    }

    /**
     * Sets the UI mode type to appliance when DeviceInfoUtils reports a docked home hub, and to
     * normal otherwise.
     */
    public static void applyDarkMode(Resources resources) {
        setDarkMode(resources, DeviceInfoUtils.isHomeHubDocked());
    }

    private static void setDarkMode(Resources resources, boolean isDockedMode) {
        Configuration configuration = resources.getConfiguration();
        // Keeps the night-mode bits and replaces the UI mode type.
        configuration.uiMode &= Configuration.UI_MODE_NIGHT_MASK;
        // Example: a mode of night-yes plus type-normal is reduced to night-yes by the mask, then
        // becomes night-yes plus appliance when docked.
        configuration.uiMode = isDockedMode ? configuration.uiMode | Configuration.UI_MODE_TYPE_APPLIANCE : configuration.uiMode | Configuration.UI_MODE_TYPE_NORMAL;
        // Pushes the edited configuration back into these Resources so that later lookups see the
        // new mode.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Same skip rules as applyBixbyLocale, applied to a Resources object directly for callers that
     * have no Context.
     */
    public static void applyBixbyLocaleToResources(Resources resources) {
        String stringPreference = SettingsDataManager.getStringPreference("bixby_locale");
        if (TextUtils.isEmpty(stringPreference)) {
            return;
        }
        String languageTag = resources.getConfiguration().getLocales().get(0).toLanguageTag();
        if (stringPreference.equals(languageTag)) {
            return;
        }
        setResourcesLocale(resources, Locale.forLanguageTag(stringPreference));
    }

    /**
     * Every later lookup through these Resources resolves in the given locale.
     */
    public static void setResourcesLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Intent attachTaskId(Intent intent, Context context) {
        return attachTaskIdExtra(intent, getTaskId(context));
    }

    public static Intent attachTaskIdForPackage(Intent intent, Context context, String packageName) {
        return attachTaskIdExtra(intent, getTaskIdForPackage(context, packageName));
    }

    /**
     * Returns null for a null intent. Only -1 leaves the intent unchanged; any other id, the
     * -10000 not-found value included, is passed to the vendor launch-task call and stored as an
     * int extra, but only when the platform code is at least 100200.
     */
    private static Intent attachTaskIdExtra(Intent intent, int taskId) {
        if (intent == null) {
            return null;
        }
        if (taskId == -1) {
            return intent;
        }

        if (DeviceInfoUtils.getPlatformCode() >= 100200) {
            Vendor.getUiControl().setLaunchTaskId(intent, taskId);
            intent.putExtra("bixbyClient_taskId", taskId);
        }
        return intent;
    }

    /**
     * Without FLAG_ACTIVITY_NEW_TASK the platform refuses to start an activity from a non-activity
     * context. The same intent is modified in place and returned.
     */
    public static Intent addNewTaskFlag(Intent nluResultIntent, Context mContext) {
        if (!(mContext instanceof Activity)) {
            nluResultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return nluResultIntent;
    }

    /**
     * Returns -1, 0 or 1. If either version is empty or null, the result is 0. Segments compare in
     * order as integers, so "1.10" > "1.9" and "1.0.0" vs "2.0" gives -1. When one version is a
     * prefix of the other, the longer one is greater. A differing segment that is not a number
     * throws NumberFormatException.
     */
    public static int compareVersions(String versionA, String versionB) {
        if (TextUtils.isEmpty(versionA) || TextUtils.isEmpty(versionB)) {
            return 0;
        }

        String[] splitVerA = versionA.split("\\.");
        String[] splitVerB = versionB.split("\\.");

        // Only segments present in both versions are compared; for "1.2" against "1.2.3", two
        // equal segments pass and the result is signum(2 - 3) = -1.
        for (int i = 0; i < Math.min(splitVerA.length, splitVerB.length); i++) {
            String partA = splitVerA[i];
            String partB = splitVerB[i];

            if (partA == null || partB == null) {
                return 0;
            }
            // Segments are parsed only when their text differs, so equal non-numeric segments such
            // as "beta" pass without error.
            if (!partA.equals(partB)) {
                return Integer.signum(Integer.valueOf(partA).compareTo(Integer.valueOf(partB)));
            }

        }
        return Integer.signum(splitVerA.length - splitVerB.length);
    }

    /**
     * Parses a byte count as int and divides it by 1048576 with integer division, so "3145728"
     * gives 3 and "1572864" gives 1. Null, non-numeric or out-of-int-range input is logged and
     * gives 0.
     */
    public static int convertByteToMb(String value) {
        try {
            return Integer.parseInt(value) / ((int) Math.pow(1024, 2));
        } catch (NumberFormatException e) {
            LogModule.Common.error("CommonUtils", "convertByteToMb() " + e.getMessage());
        }
        return 0;
    }

    /**
     * Divides by 1048576 and prints one decimal in the default locale, so 1572864 gives "1.5", or
     * "1,5" where the comma is the decimal separator.
     */
    public static String formatMegabytes(float byteValue) {
        double value = byteValue / (Math.pow(1024, 2));
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /**
     * Scales by display density; 16 dp at density 3.0 gives 48.0 px.
     */
    public static float dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics());
    }

    /**
     * Widens the int and returns a float with no rounding.
     */
    public static float dpToPxInt(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /**
     * Divides by density and rounds to the nearest int: 300 px at density 2.0 gives 150, and 5 px
     * gives 3 because 2.5 rounds up.
     */
    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * The id is "tr-", then the current time in the default time zone and locale in the shown
     * pattern, then "-" and the first eight characters of a random UUID, which are the hex digits
     * before its first dash.
     */
    public static String createTransactionId() {
        final String transactionTime =
                FastDateFormat.getInstance("yyyyMMdd'T'HHmmss.SSS'Z'", TimeZone.getDefault(), Locale.getDefault())
                        .format(new Date());
        return "tr-" + transactionTime + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * The intent is limited to the caller's own package. Extras are added only for non-default
     * values: the prompt flag when prompt is true, the no-speech duration when it is nonzero, and
     * the trigger source when it is not -1, so an absent extra means the default.
     */
    public static Intent createEpdIntent(Context context, boolean prompt, long NoSpeechDelay, int triggerSource) {
        final Intent intent = new Intent("com.samsung.android.bixby.action.START_WITH_EPD_BIXBY");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        if (prompt) {
            intent.putExtra("isPrompt", true);
        }
        if (NoSpeechDelay != 0) {
            // The long delay is narrowed to int, so values beyond the int range wrap.
            intent.putExtra("NoneSpeechDuration", (int) NoSpeechDelay);
        }
        if (triggerSource != -1) {
            intent.putExtra("bixby_trigger_source_type", triggerSource);
        }
        return intent;
    }

    public static boolean isEngBuild() {
        return "eng".equals(Build.TYPE);
    }

    /**
     * folderName is appended to the external storage path with no separator, so it needs a leading
     * "/", as in "/Download". A NullPointerException or SecurityException is logged and gives
     * false.
     */
    public static boolean isExternalFolderExists(String folderName) {
        boolean exists = false;
        try {
            String storageFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + folderName;
            File folder = new File(storageFolder);
            exists = folder.exists();
        } catch (NullPointerException | SecurityException e) {
            LogModule.Common.error("CommonUtils", "Failed to check folder, " + e.getMessage());
        }

        return exists;
    }

    /**
     * Lowercases in the default locale, then drops spaces and the marks ? ! . , before comparing;
     * "Hello, World!" and "hello world" both become "helloworld", so the result is true. Other
     * whitespace and punctuation still count, and a null argument throws.
     */
    public static boolean isSameTextIgnoringPunctuation(String s1, String s2) {
        return s1.toLowerCase().replaceAll(" ", "").replaceAll("[?!.,]", "")
                .equals(s2.toLowerCase().replaceAll(" ", "").replaceAll("[?!.,]", ""));
    }

    /**
     * Looks for the current pid among running app processes with exactly this name; false when
     * ActivityManager or its process list is null.
     */
    private static boolean isProcessNameMatch(Context context, String processName) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid && processName.equals(processInfo.processName)) {
                    LogModule.Common.info("CommonUtils", "isProcessName, processName: " + processName);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decodes URL-safe Base64 without padding or line wraps, reads the bytes as UTF-8 JSON, and
     * maps them with Gson. Malformed Base64 makes Base64.decode throw IllegalArgumentException,
     * and bad JSON makes Gson throw.
     */
    public static UtteranceShareData decodeUtteranceShareData(String serialized) {
        LogModule.Common.info("CommonUtils", "decodeUtteranceShareData() + " + serialized);
        byte[] bytes = Base64.decode(serialized, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        String json = new String(bytes, StandardCharsets.UTF_8);
        return new Gson().fromJson(json, UtteranceShareData.class);
    }


    /**
     * The can type id sent with summaries: "bixby-mobile-" and the Bixby locale setting.
     */
    public static String getCanTypeId() {
        return "bixby-mobile-" + SettingsDataManager.getStringPreference("bixby_locale");
    }

    public static String getBixbyLocale() {
        return SettingsDataManager.getStringPreference("bixby_locale");
    }

    /**
     * Returns -10000 for a null context; otherwise gives the task id for the context's own
     * package, with the results described at getTaskIdForPackage.
     */
    public static int getTaskId(Context context) {
        if (context == null) {
            return -10000;
        }
        return getTaskIdForPackage(context, context.getPackageName());
    }

    /**
     * Picks the best pattern for the skeleton in the resources' first locale, then formats the
     * epoch-millisecond value with a new SimpleDateFormat, so each call has its own formatter.
     */
    public static String formatDateTime(Context context, String skeleton, long dateTime) {
        Locale locale = Locale.forLanguageTag(context.getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        String pattern = DateFormat.getBestDateTimePattern(locale, skeleton);
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(dateTime);
    }

    /**
     * Starts from a region-dependent default name, then prefers the installed label of a fixed
     * companion package. The default is returned when there is no package manager, the package is
     * not installed, or it has no application info.
     */
    public static String getSmartThingsAppName(Context context) {
        String app_name_smart_things =  context.getString(DeviceInfoUtils.isChinaRegion() ?
                StringResourceIds.app_name_samsung_connect : StringResourceIds.app_name_smart_things);
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return app_name_smart_things;
        }

        String connectAppPackageName = "com.samsung.android.oneconnect";
        ApplicationInfo applicationInfo;
        String name;
        try {
            applicationInfo = pm.getPackageInfo(connectAppPackageName, 0).applicationInfo;
            if (applicationInfo != null) {
                name = pm.getApplicationLabel(applicationInfo).toString();
            } else {
                name = app_name_smart_things;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.Common.error("CommonUtils", "Failed to get name, " + e);
            name = app_name_smart_things;
        }

        return name;
    }

    /**
     * Resolves resId in DeviceInfoUtils.getLocale() through a separate configuration context built
     * from a copy of the current configuration, so the caller's context keeps its locale.
     */
    public static String getLocalizedString(Context context, int resId) {
        Context localizedContext = context.createConfigurationContext(new Configuration(context.getResources()
                .getConfiguration()));
        setLocale(localizedContext, DeviceInfoUtils.getLocale());
        return localizedContext.getResources().getString(resId);
    }

    /**
     * A context whose resources use the system locale; the given context keeps its own.
     */
    public static Context getSystemLocaleContext(Context context) {
        Context localizedContext = context.createConfigurationContext(new Configuration(context.getResources()
                .getConfiguration()));
        setLocale(localizedContext, DeviceInfoUtils.getLocale());
        return localizedContext;
    }

    /**
     * FileProvider throws IllegalArgumentException when the file lies outside the paths configured
     * for the authority.
     */
    public static Uri getFileUri(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * Returns -10000 for a null context or an empty package name, and -1 when multi-window support
     * is off. Otherwise it returns the id of the first task in the vendor's running-task list
     * whose base activity belongs to the package, if NewApiWrapper reports that task running, and
     * -10000 if not.
     */
    private static int getTaskIdForPackage(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return -10000;
        }
        if (!FeatureFlag.SUPPORT_MULTI_WINDOW.isEnabled()) {
            return -1;
        }
        List<ActivityManager.RunningTaskInfo> taskInfos = getRunningTaskInfos(context);
        ActivityManager.RunningTaskInfo taskInfo = taskInfos.stream()
                .filter(t -> packageName.equals(t.baseActivity.getPackageName()))
                .findFirst()
                .orElse(null);
        if (taskInfo != null && NewApiWrapper.isTaskRunning(taskInfo)) {
            return taskInfo.id;
        } else {
            return -10000;
        }
    }

    private static List<ActivityManager.RunningTaskInfo> getRunningTaskInfos(Context context) {
        return Vendor.getUiControl().getRunningTasks(context);
    }
}
