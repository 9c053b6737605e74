/*
 * Finds installed apps that match a query by turning the query into a phoneme transcription with a
 * G2pProcessor and passing it, together with the loaded app list, to AppSearchService. prepare
 * must run before find. It clears mApps, then in the background loads AppPhonemeInfo records
 * through mHelper, keeps only available apps when there is no device id, wraps each record as
 * ExtAppV0 and fills mApps. find returns the distinct matched app ids. parseJsonResult then turns
 * those ids into a JSON result through mHelper.convertResults. mApps is shared by the background
 * load, find and the asynchronous match logging.
 */
package com.samsung.pds.search;

import com.samsung.phoebus.utils.Logger2;

import Ys.TextChecks;

import Em.TraceSection;

import Ug.PreferenceDelegate;

import uh.ResourceUpdateTask;

import wm.AppInfoHelper;

import wm.OutputMapper;

import xm.G2pManager;

import xm.G2pProcessor;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.samsung.bixby.epdss.search.model.App;
import com.samsung.bixby.epdss.search.model.AppSearchRequest;
import com.samsung.bixby.epdss.search.model.AppSearchResponse;
import com.samsung.bixby.epdss.search.service.AppSearchService;
import com.samsung.pds.data.AppPhonemeInfo;
import com.samsung.pds.data.AppSearchResult;
import com.samsung.pds.data.PrivateInfo;
import com.samsung.phoebus.utils.GlobalConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class AppSearch implements IPdssSearch<String, String> {
    private final Locale mLocale;
    private final String mDeviceID;
    private final List<App> mApps = new ArrayList<>();
    private final AppSearchService mSearchService = new AppSearchService(loggigLevel);
    private final AppInfoHelper mHelper;
    private static final String TAG = "AppSearch";
    /**
     * Caps how many apps logMatchedApps prints: 10 when debug logging is on, otherwise 5.
     */
    private static long debugCnt = Logger2.debugEnabled ? 10 : 5;

    public AppSearch(Locale mLocale) {
        this(mLocale, null);
    }

    public AppSearch(Locale locale, String id) {
        mLocale = locale;
        // A null or empty id is stored as null. This also makes createList filter apps by their
        // installed and enabled state.
        mDeviceID = TextUtils.isEmpty(id) ? null : id;
        // Without an id the helper is a ResourceUpdateTask; with one it is a PreferenceDelegate
        // bound to that id.
        mHelper = TextUtils.isEmpty(id) ? new ResourceUpdateTask(mLocale) : new PreferenceDelegate(mLocale, id);
        G2pManager.getInstance(mLocale).destroy();
    }

    @Override
    public void prepare(Consumer<Boolean> callback) {
        // The list is cleared at once, but it is refilled only when the background load finishes.
        // A find made in between searches an empty or partial list.
        mApps.clear();
        // A null callback is replaced by a no-op, so notifyDone can always call accept.
        final Consumer<Boolean> r = Optional.ofNullable(callback).orElse(AppSearch::ignorePrepareResult);
        // Any exception thrown by loadAppList reaches notifyDone as ex, which reports false. A
        // normal finish reports true.
        CompletableFuture.runAsync(this::loadAppList)
                .whenCompleteAsync((unused, ex) -> notifyDone(r, unused, ex));
    }

    private void loadAppList() {
        try (TraceSection ignore = TraceSection.begin(TAG, "prepare app infos")) {
            this.mApps.addAll(createList(mHelper.loadAppInfos(mLocale)));
            ignore.mark("list up " + this.mApps.size(), true);
        }
    }

    private List<? extends App> createList(List<AppPhonemeInfo> apps) {
        // Without a device id only apps that are still installed and enabled are kept
        return Optional.of(apps.stream())
                .map(m -> TextUtils.isEmpty(this.mDeviceID) ? m.filter(this::checkAppAvailable) : m)
                .get()
                .map(this::convertInfo)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    @Override
    public List<String> find(final String query) {
        // The try-with-resources closes the processor after each query.
        try (G2pProcessor g2p = G2pManager.getInstance(this.mLocale)) {
            try (TraceSection tracer = TraceSection.begin("", "Find app")) {
                tracer.mark("finished for g2p", false);
                // A null processor result becomes "", which takes the warning branch and ends in
                // an empty list.
                final String transcription = Optional.ofNullable(g2p.process(query)).map(OutputMapper::toResultText).orElse("");
                Logger2.log(Log.INFO, TAG, "find >> " + query + "(" + transcription + ") at " + this.mLocale);
                if (!TextChecks.isEmpty(transcription)) {
                    tracer.mark("start to search", false);
                    AppSearchRequest request = new AppSearchRequest(query, transcription, null, this.mLocale.toLanguageTag(), true);
                    AppSearchResponse response = this.mSearchService.search(this.mApps, request);
                    tracer.mark("finished to search", false);
                    Logger2.log(Log.INFO, TAG, "result >> " + response);
                    // Match logging runs asynchronously so it does not delay the returned ids.
                    CompletableFuture.runAsync(() -> logMatchedApps(response));
                    // distinct keeps the first occurrence of each id in order, so [a, b, a]
                    // becomes [a, b].
                    return response.getAppIds().stream().distinct().collect(Collectors.toList());
                } else {
                    Logger2.log(Log.WARN, TAG, "Failed to find >> " + query);
                }
            }
        } catch (Exception ex) {
            Logger2.log(Log.WARN, TAG, "Error to find >> " + query, ex);
            if (Logger2.debugEnabled) {
                ex.printStackTrace();
            }
        }
        return Collections.emptyList();
    }

    private void logMatchedApps(AppSearchResponse response) {
        List<String> appIds = Optional.ofNullable(response.getAppIds()).orElseGet(ArrayList::new);
        // When the response has no ids, the first debugCnt apps of the whole list are logged.
        // Otherwise only apps whose id is in the response are logged.
        Predicate<App> predicate = appIds.isEmpty() ? AppSearch::acceptAll : app -> appIds.contains(app.getId());
        mApps.stream().filter(predicate).limit(debugCnt).forEach(app -> Logger2.log(Log.INFO, TAG, app.toString()));
    }

    private static void ignorePrepareResult(Boolean result) {
        // ignored
    }

    private static boolean acceptAll(App it) {
        return true;
    }

    private static void notifyDone(Consumer<Boolean> callback, Void unused, Throwable ex) {
        callback.accept(ex == null);
    }

    /**
     * Returns true for a null info, a null packageName or a failure outside the lookup. It returns
     * false when the package is not installed, is disabled, or its lookup throws.
     */
    private boolean checkAppAvailable(AppPhonemeInfo info) {
        if (info != null) {
            try {
                String packageName = info.packageName;
                if (packageName != null) {
                    boolean enabled = false;
                    try {
                        ApplicationInfo appInfo = GlobalConstant.getContext().getPackageManager()
                                .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                        enabled = appInfo != null && appInfo.enabled;
                    } catch (PackageManager.NameNotFoundException e) {
                        // not installed
                    } catch (Exception e) {
                        Logger2.log(Log.WARN, "AppSyncUtils", "Failed to check apps ".concat(packageName), e);
                    }
                    if (!enabled) {
                        Logger2.log(Log.DEBUG, TAG, "App has disabled ", info.packageName);
                    }
                    return enabled;
                }
            } catch (Exception e) {
                Logger2.log(Log.WARN, TAG, "failed to check app info", info, e);
            }
        }
        return true;
    }

    private App convertInfo(AppPhonemeInfo info) {
        try {
            // appId, name and alias become the App id, domainName and text, and phonemePost is
            // passed to App. The plain phoneme is kept only in g2ps, for toString.
            return new ExtAppV0(info.appId, info.name, info.alias, info.phoneme, info.phonemePost);
        } catch (Exception ex) {
            Logger2.error(TAG, "Failed to convert app infos ", ex);
            if (Logger2.debugEnabled) {
                ex.printStackTrace();
            }
            return null;
        }
    }

    @Keep
    public static class ExtAppV0 extends App implements PrivateInfo {
        private final String g2ps;

        private ExtAppV0(String id, String domainName, String text, String g2p, String g2pPost) {
            super(id, domainName, text, g2pPost);
            this.g2ps = g2p;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("g2p=\"").append(g2ps).append("\" { ");
            return sb.append(super.toString()).append(" }").toString();
        }
    }

    /**
     * A null list, or ids that convert to no results, gives code "PP_0002" with no result field,
     * since Gson omits null fields by default. Otherwise it gives "PP_0000" with the converted
     * results.
     */
    public String parseJsonResult(List<String> appIds) {
        final Gson gson = new Gson();
        if (appIds == null) {
            return gson.toJson(Result.getFailed("PP_0002"));
        } else {
            final ArrayList<AppSearchResult> re = mHelper.convertResults(appIds);
            Logger2.log(Log.INFO, TAG, "converted result >> " + re);
            if (re.size() > 0) {
                Result result = new Result();
                result.code = "PP_0000";
                result.result = re;
                return gson.toJson(result);
            } else {
                return gson.toJson(Result.getFailed("PP_0002"));
            }
        }
    }

    @Keep
    public static class Result {
        String code;
        List<AppSearchResult> result;

        private Result() {

        }

        public static Result getFailed(String code) {
            Result result = new Result();
            result.code = code;
            return result;
        }
    }
}
