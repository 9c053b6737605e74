/*
 * Decides whether a spoken text names one of the user's scenes and formats the matched scene for
 * display. Scene names come from the SceneStorage cache. Each check that reaches the cache
 * schedules a background refresh: it waits two seconds, queries scenes through the
 * companion-service QueryClient or, on headless builds, through AttributeUpdateDelegator, and
 * saves the names back to the cache. A match is remembered in currentScene, which
 * getFormattedScene later inserts into a localized format string. release disposes the latest
 * refresh and drops the Context.
 */
package com.samsung.android.bixby.agent.scenes;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.StringResourceIds;
import com.samsung.android.bixby.agent.common.attribute.AttributeUpdateDelegator;
import com.samsung.android.bixby.agent.common.attribute.ThingsQuery;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.sdk.smartthings.companionservice.SceneQuery;
import com.samsung.android.sdk.smartthings.companionservice.QueryClient;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class SceneManager {

    private static final String TAG = "SceneManager";
    private static final String KEY_BIXBY_LOCALE = "bixby_locale";

    private Context context;
    /**
     * Holds the caller's text from the last match, not the stored scene name; it is empty until
     * the first match.
     */
    private String currentScene = "";
    /**
     * Only the most recent refresh subscription is kept here.
     */
    private Disposable subscription;
    /**
     * A cold pipeline built once; each subscribe runs the two-second delay and a new query.
     */
    private Single<List<String>> sceneNames;

    public SceneManager(Context context) {
        this.context = context;
        // The flag is read once, at construction, so the query path can't change for this
        // instance.
        sceneNames = FeatureFlag.IS_HEADLESS_HC.isEnabled()
                ? fetchSceneNamesHeadless()
                : fetchSceneNamesFromSmartThings();
    }

    private Single<List<String>> fetchSceneNamesFromSmartThings() {
        // Waits two seconds on the io scheduler; the query methods ignore the timer's tick value.
        return Single.timer(2L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                .flatMap(this::querySmartThingsScenes)
                .map(result -> {
                    LogModule.CoreSvc.info(TAG,
                            "success to get scene list from SmartThings: " + result.scenes.length);
                    // Keeps only each scene's name, in the order the query returned them.
                    return Arrays.stream(result.scenes)
                            .map(scene -> scene.name)
                            .collect(Collectors.toList());
                });
    }

    private Single<List<String>> fetchSceneNamesHeadless() {
        return Single.timer(2L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                .flatMap(this::queryHeadlessScenes)
                .map(response -> {
                    LogModule.CoreSvc.info(TAG,
                            "[Headless] success to get scene list from SmartThings: "
                                    + response.getScenes().length);
                    // SceneNameMapper extracts the name from each headless Scene.
                    return Arrays.stream(response.getScenes())
                            .map(SceneNameMapper.instance)
                            .collect(Collectors.toList());
                });
    }

    /**
     * Returns true if the given text matches one of the stored SmartThings scene names.
     * The stored scene names are refreshed in the background.
     * @param sceneString text to check
     * @return boolean
     */
    public boolean isSceneString(String sceneString) {
        // skip client conversion in korea
        String bixbyLocale = SettingsDataManager.getStringPreference(KEY_BIXBY_LOCALE);
        // A Korean bixby_locale returns false at once and skips the refresh; an empty or unset
        // locale preference does not count as Korean.
        if (!TextUtils.isEmpty(bixbyLocale) && Locale.KOREA.equals(Locale.forLanguageTag(bixbyLocale))) {
            LogModule.CoreSvc.info(TAG, "isSceneString() - Client conversion is no longer needed");
            return false;
        }

        LogModule.CoreSvc.info(TAG, "isSceneString()");

        if (isSmartThingsSupportedVersion() == false) {
            LogModule.CoreSvc.info(TAG, "Not supported version.");
            return false;
        }

        // Matches only against cached names, so a refresh started now helps later calls, not this
        // one; the first call with an empty cache always returns false.
        List<String> list = SceneStorage.loadSceneNames();
        if (list.isEmpty()) {
            LogModule.CoreSvc.info(TAG, "SceneName list is empty");
            scheduleSceneSync();
            return false;
        }

        for (String elem : list) {
            // The comparison ignores punctuation. The first matching name wins, and the caller's
            // text, not the stored name, is saved.
            if (CommonUtils.isSameTextIgnoringPunctuation(elem, sceneString)) {
                currentScene = sceneString;
                scheduleSceneSync();
                LogModule.CoreSvc.info(TAG, "isSceneString >> true");
                return true;
            }
        }

        LogModule.CoreSvc.info(TAG, "no matching scene list.");
        scheduleSceneSync();

        return false;
    }

    private boolean isSmartThingsSupportedVersion() {
        LogModule.CoreSvc.info(TAG, "isSmartThingsSupportedVersion()");

        final String SETTING_PACKAGE_NAME = "com.samsung.android.oneconnect";
        final String VERSION_CODE = "com.samsung.android.oneconnect.companion_service.version";
        final int MIN_COMPATIBLE_VERSION = 1;
        int oneconnectVersion = 0;

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo componentInfo = packageManager.getApplicationInfo(SETTING_PACKAGE_NAME, PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 when the key is absent, so a package without this meta-data
            // counts as unsupported, because the minimum is 1.
            oneconnectVersion = componentInfo.metaData.getInt(VERSION_CODE);
            LogModule.CoreSvc.info(TAG, "SmartThings apiVersion - " + oneconnectVersion);

        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed gives false.
            LogModule.CoreSvc.error(TAG, "Failed to load meta-data, e:" + e.getMessage());
            return false;
        }

        return oneconnectVersion >= MIN_COMPATIBLE_VERSION;
    }

    private SingleSource<SceneQuery.Result> querySmartThingsScenes(Long tick) {
        LogModule.CoreSvc.info(TAG, "syncSceneData() query");

        final SceneQuery sceneQuery = SceneQuery.builder().build();
        return QueryClient.request(context, sceneQuery);
    }

    private SingleSource<ThingsQuery.SceneResponse> queryHeadlessScenes(Long tick) {
        LogModule.CoreSvc.info(TAG, "[Headless] syncSceneData() query");
        return AttributeUpdateDelegator.queryScenes(context);
    }

    /**
     * Each call subscribes again and replaces the stored Disposable, so release can cancel only
     * the latest refresh.
     */
    private void scheduleSceneSync() {
        LogModule.CoreSvc.info(TAG, "syncSceneData() after 2(s)");

        subscription = sceneNames.subscribe(
                sceneNames -> {
                    LogModule.CoreSvc.info(TAG, "update scene list");
                    // The cache is replaced with the new list; errors are only logged and leave
                    // the cache unchanged.
                    SceneStorage.saveSceneNames(sceneNames);
                },
                e -> LogModule.CoreSvc.error(TAG,"Failed to sync scene list from SmartThings: " + e.getMessage())
        );
    }

    public void release() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }

        // isSceneString and getFormattedScene must not be called after this, because both can
        // reach the nulled context.
        context = null;
    }

    /**
     * Returns the matched scene formatted with the localized scene formatter.
     */
    public String getFormattedScene() {
        String languageTag = SettingsDataManager.getStringPreference(KEY_BIXBY_LOCALE);
        Locale locale = Locale.forLanguageTag(languageTag);

        // Applies the bixby_locale locale to the context before the format string is read from
        // resources.
        CommonUtils.setLocale(context, locale);

        String strFormat = context.getString(StringResourceIds.scene_formatter);
        // A null format returns the raw scene; otherwise an empty scene returns an empty string
        // rather than the bare format.
        if (strFormat == null) {
            return currentScene;
        }

        if (currentScene.isEmpty()) {
            return "";
        }

        return String.format(strFormat, currentScene);
    }
}
