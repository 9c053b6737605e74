/*
 * Keeps the on-device speech model and a second resource, called NLEpd here, up to date from a
 * language pack for one locale. The constructor reads each current version from a per-locale
 * folder under the app's files directory and each target version from LangpackManager, then wraps
 * them in two ResourceUpdater instances. update() checks and applies the main model under a lock,
 * then starts the NLEpd update asynchronously. Both updates pull data through LangPackFuncs
 * streams and record success by writing a version marker file. requestResourceUpdate only enqueues
 * a background job and does no updating itself.
 */
package com.samsung.android.recognizer.ondevice.stt;

import M.HashCombiner;

import Lm.ResourceUpdater;

import app.resource.version.SemVersion;
import Mm.LangpackVersionHolder;
import Mm.ResourceVersionFactory;
import Mm.VersionProvider;

import com.samsung.phoebus.utils.AppLog;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.samsung.android.recognizer.ondevice.stt.data.ResourceUpdateService;
import com.samsung.android.recognizer.ondevice.stt.func.LangPackFuncs;
import com.samsung.android.recognizer.ondevice.stt.func.LangPackServiceManager;
import com.samsung.android.recognizer.ondevice.stt.func.LangpackManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import uh.ResourceUpdateTask;

public class OnDeviceSttResourceManager {

    private static final String TAG = "OnDeviceSttResourceManager";

    /**
     * Source-retention IntDef, so only lint checks int values against these four constants; at
     * runtime update() returns a plain int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            UpdateResult.UPDATE_FAILED,
            UpdateResult.NO_UPDATE,
            UpdateResult.UPDATE_SUCCESS,
            UpdateResult.NO_TARGET_PACKAGE
    })
    public @interface UpdateResult {
        int UPDATE_FAILED = -1;
        int NO_UPDATE = 0;
        int UPDATE_SUCCESS = 1;
        // Negative values are failures; -2 means no valid target version, which update() checks
        // before doing any work.
        int NO_TARGET_PACKAGE = -2;
    }

    private final Context mContext;
    /**
     * A Supplier rather than a fixed instance: each stream-opening method calls get() and closes
     * what it returns in try-with-resources.
     */
    private final Supplier<LangPackFuncs> mLangPackServiceManager;
    private final VersionProvider mTargetVersion;
    @Nullable
    private final VersionProvider mNLEpdTargetVersion;
    private final ResourceUpdater mResManager;
    @Nullable
    private final ResourceUpdater mResNLEPDManager;

    /**
     * Builds <filesDir>/AEPD/<language tag>, so for example en-US gives .../files/AEPD/en-US; the
     * NLEpd current version is read from this folder.
     */
    private Path getAEPDPath(Context context, Locale locale) {
        return Paths.get(context.getFilesDir().toString()
                + "/AEPD/"
                + locale.toLanguageTag());
    }

    /**
     * Init resource manager
     */
    public OnDeviceSttResourceManager(Context context, Locale locale) {
        this.mContext = context;
        this.mLangPackServiceManager = new LangPackServiceManager(context, locale.toLanguageTag());

        // The current version comes from what is already on disk in the dictation folder and the
        // target comes from the language pack; update() compares the two through mResManager.
        Path pdssPath = getPdssPath(context, locale);
        SemVersion currentVersion = LangpackManager.getCurrentVersion(pdssPath);

        VersionProvider currentProvider = new LangpackVersionHolder(currentVersion);
        mResManager =
                new ResourceUpdater(ResourceVersionFactory.create(pdssPath.toString(), currentProvider));

        SemVersion targetVersion = LangpackManager.getTargetLangpackVersion(context, locale);
        mTargetVersion = new LangpackVersionHolder(targetVersion);

        // The NLEpd resource gets the same pairing in its own updater, so its folder and version
        // are tracked apart from the main model.
        Path aepdPath = getAEPDPath(context, locale);
        SemVersion currentNLEpdVersion = LangpackManager.getCurrentVersion(aepdPath);
        VersionProvider currentNLEpdVersionProvider = new LangpackVersionHolder(currentNLEpdVersion);
        SemVersion targetNLEpdVersion = LangpackManager.getTargetNLEpdLangpackVersion(context, locale);
        mNLEpdTargetVersion = new LangpackVersionHolder(targetNLEpdVersion);
        mResNLEPDManager = new ResourceUpdater(
                ResourceVersionFactory.create(aepdPath.toString(), currentNLEpdVersionProvider));

        AppLog.debug(TAG, "OnDeviceSttResourceManager created. current : " + currentVersion + ", target : " + targetVersion);
        AppLog.debug(TAG, "nlEPD. current : " + currentNLEpdVersion + ", target : " + targetNLEpdVersion);
    }

    /**
     * Get pdss path
     */
    public static Path getPdssPath(Context context, Locale locale) {
        // Public and static so callers can locate <filesDir>/dictation/<language tag> without
        // building a manager; the constructor uses it for mResManager.
        return Paths.get(context.getFilesDir().toString()
                + "/dictation/"
                + locale.toLanguageTag());
    }

    public String getPath() {
        return mResManager.resource.getPath();
    }

    public SemVersion getVersion() {
        return mResManager.currentVersion.getVersion();
    }

    /**
     * Returns the availability of asr model.
     *
     * @return When resource is available true, else false.
     */
    public boolean isAvailable() {
        boolean state = mResManager.resource.isValid();
        HashCombiner.logWithValue("isAvailable : ", TAG, state);
        return state;
    }

    public boolean isTargetVersionValid() {
        boolean isValid = mTargetVersion.getVersion().isValid();
        AppLog.debug(TAG, "targetVersion : " + mTargetVersion + ", isValid : " + isValid);
        return isValid;
    }

    @UpdateResult
    public int update() {
        // Locks on the interned TAG literal, so update() calls from every instance run one at a
        // time, whatever their locale.
        synchronized (TAG) {
            // Without a valid target there is nothing to compare against, so this returns -2 and
            // also skips the NLEpd update.
            if (!mTargetVersion.getVersion().isValid()) {
                return UpdateResult.NO_TARGET_PACKAGE;
            }

            // The task is given a method reference to open the stream rather than an already
            // opened stream.
            ResourceUpdateTask targetModel =
                    new ResourceUpdateTask(mContext, this::openResourceStream, mTargetVersion);

            boolean isUpdatable = mResManager.checkUpdatable(targetModel);
            AppLog.debug(TAG, "targetModel :: " + targetModel + ", isUpdatable :: " + isUpdatable);
            if (isUpdatable) {
                try {
                    // saveAsrModelResVersion is passed in as the callback that records the applied
                    // version.
                    boolean isUpdated =
                            mResManager.applyUpdate(targetModel.getUpdatedResource(), this::saveAsrModelResVersion);
                    if (isUpdated) {
                        return UpdateResult.UPDATE_SUCCESS;
                    } else {
                        return UpdateResult.UPDATE_FAILED;
                    }

                } finally {
                    // Placed in finally so the NLEpd update starts whether applyUpdate returns
                    // true, returns false or throws. It runs asynchronously on another thread
                    // without this lock, and its result is only logged, never folded into the
                    // returned value.
                    if (mNLEpdTargetVersion != null && mNLEpdTargetVersion.getVersion().isValid()) {
                        CompletableFuture.supplyAsync(this::updateNLEpdRes)
                                .whenCompleteAsync(OnDeviceSttResourceManager::logNLEpdUpdateResult);
                    }
                }
            } else {

                // Even when the main model is current (NO_UPDATE, 0), the NLEpd resource still
                // gets its own chance to update.
                if (mNLEpdTargetVersion != null && mNLEpdTargetVersion.getVersion().isValid()) {
                    CompletableFuture.supplyAsync(this::updateNLEpdRes)
                            .whenCompleteAsync(OnDeviceSttResourceManager::logNLEpdUpdateResult);
                }

                return UpdateResult.NO_UPDATE;
            }
        }
    }

    /**
     * Returns NO_UPDATE when the target is invalid, when nothing is updatable, or when an
     * exception is caught, because result only changes after applyUpdate returns. UPDATE_FAILED
     * comes only from applyUpdate returning false.
     */
    private int updateNLEpdRes() {
        AppLog.info(TAG, "updateNLEpdRes");
        int result = UpdateResult.NO_UPDATE;
        if (mNLEpdTargetVersion != null && mNLEpdTargetVersion.getVersion().isValid()) {
            try {
                ResourceUpdateTask targetModel =
                        new ResourceUpdateTask(mContext, this::openNLEPDResourceStream, mNLEpdTargetVersion);

                boolean isUpdatable = mResNLEPDManager.checkUpdatable(targetModel);
                AppLog.debug(TAG, "targetModel :: " + targetModel + ", isUpdatable :: " + isUpdatable);
                if (isUpdatable) {
                    boolean isUpdated =
                            mResNLEPDManager.applyUpdate(targetModel.getUpdatedResource(), this::saveAsrModelResVersion);
                    if (isUpdated) {
                        result = UpdateResult.UPDATE_SUCCESS;
                    } else {
                        result = UpdateResult.UPDATE_FAILED;
                    }
                }
            } catch (Exception e) {
                AppLog.info(TAG, "Failed to update adaptive epd");
            }
        }
        return result;
    }

    /**
     * error is non-null only for throwables that are not Exceptions, since updateNLEpdRes catches
     * Exception itself.
     */
    private static void logNLEpdUpdateResult(Integer result, Throwable error) {
        AppLog.debug(TAG, "Finished to update nl epd res :: " + result + ", error :: " + error);
    }

    @Nullable
    private InputStream openNLEPDResourceStream() {
        AppLog.info(TAG, "openNLEPDResourceStream");
        try (LangPackFuncs langPackFuncs = mLangPackServiceManager.get()) {
            // A null descriptor and any exception both end in a null stream being returned.
            AssetFileDescriptor descriptor = langPackFuncs.openNLEpdRes(10000);
            if (descriptor != null) {
                return descriptor.createInputStream();
            }
        } catch (Exception e) {
            AppLog.info(TAG, "openNLEPDResourceStream Error :: " + e.getMessage()) ;
        }

        return null;
    }

    @Nullable
    private InputStream openResourceStream() {
        AppLog.info(TAG, "openResourceStream");
        // try-with-resources closes langPackFuncs before the catch block runs, so the fallback
        // obtains a fresh instance from the supplier.
        try (LangPackFuncs langPackFuncs = mLangPackServiceManager.get()) {
            return langPackFuncs.openAsrModels(10000);
        } catch (Exception e) {
            AppLog.info(TAG, "openResourceStream Error :: " + e.getMessage()) ;
            // Any failure of the direct stream falls back to the content URI route, which also
            // returns null if it fails.
            return openResourceStreamFromUri();
        }
    }

    @Nullable
    private InputStream openResourceStreamFromUri() {
        AppLog.info(TAG, "openResourceStreamFromUri");
        try (LangPackFuncs langPackFuncs = mLangPackServiceManager.get()) {
            Uri asrModels = langPackFuncs.getAsrModels(10000);
            ParcelFileDescriptor pfd =
                    mContext.getContentResolver().openFileDescriptor(asrModels, "r");
            return new ParcelFileDescriptor.AutoCloseInputStream(pfd);
        } catch (Exception e) {
            AppLog.info(TAG, "openResourceStreamFromUri Error :: " + e.getMessage()) ;
        }

        return null;
    }

    /**
     * Request resource update on the given locale
     */
    public static void requestResourceUpdate(Context context, Locale locale) {
        Intent updateIntent = new Intent();
        updateIntent.setAction("com.samsung.android.bixby.action.EASR_RESOURCE_CHECK");
        // The locale is sent as a language tag extra, for example en-US, for the job to read back.
        updateIntent.putExtra("locale", locale.toLanguageTag());

        // JobIntentService requires the same job id, here 9000, for every enqueue to the same
        // service class.
        JobIntentService.enqueueWork(
                context, ResourceUpdateService.class, 9000, updateIntent);
    }

    /**
     * Writes an empty marker file named <version>.version into resourcePath, for example
     * 1.2.3.version. It returns true even when the file already existed, because createNewFile's
     * result is ignored, and returns false only on IOException.
     */
    private boolean saveAsrModelResVersion(SemVersion langpackVersion, String resourcePath) {
        try {
            File f = new File(resourcePath, langpackVersion.getVersionString() + ".version");
            f.createNewFile();
            return true;
        } catch (IOException io) {
            io.printStackTrace();
        }
        return false;
    }

}
