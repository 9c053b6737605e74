/*
 * Manages renderer content kept under the app's files/renderer/0a directory. The constructor
 * prepares that directory, then builds a RendererManifestManager and a ContentLoader that share
 * the same preferences, HTTP client and identity store. fetchContent asks the manifest manager to
 * refresh under a cache policy, and has the loader download the listed files only when a refresh
 * is reported and a manifest exists. updateContent wraps this and reads the index file for
 * logging. The content state is only stored and reported; callers set it.
 */
package com.samsung.android.bixby.agent.renderer2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.resolver.impl.IdentityResolver;
import com.samsung.android.bixby.agent.helpers.BixbyFileHelper;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.preferences.BixbyPrefsStore;
import com.samsung.android.bixby.agent.preferences.PreferenceStore;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Optional;

public final class Renderer implements RendererManager {

    @NonNull
    private final ContentLoader contentLoader;
    @NonNull
    private final RendererManifestManager cache;
    /**
     * Starts as EMPTY and changes only through setContentState.
     */
    private ContentState contentState = ContentState.EMPTY;
    /**
     * Set by prepareContentDir; both builders read its path, so it must be ready before they run.
     */
    private File contentDir;

    public Renderer(@NonNull Context context, @NonNull HttpService client, @Nullable ContentCallback callback) {
        PreferenceStore prefs = BixbyPrefsStore.getInstance(context);
        LogModule.CoreSvc.warn("Renderer", "Encryption is disabled");
        IdentityResolver storeRef = new IdentityResolver();
        String storeKey = "";

        // Must run before the builders, which dereference contentDir.
        prepareContentDir(context);
        // build is declared to return the base builder type, so the result is cast to the concrete
        // class.
        this.cache = (RendererManifestManager) new RendererManifestManager.Builder()
                .setStore(storeRef, storeKey)
                .setClient(client)
                .setPreferences(prefs)
                .setContentDirName(contentDir.getAbsolutePath())
                .build();
        this.contentLoader = (ContentLoader) new ContentLoader.ContentLoaderBuilder()
                .setContentDirName(contentDir.getAbsolutePath())
                .setPreferences(prefs)
                .setStore(storeRef, storeKey)
                .setClient(client)
                .setCallback(callback).build();
    }

    /**
     * Creates files/renderer/, deletes every entry in it except "0a", then creates the 0a
     * directory and keeps it as contentDir. For example, a leftover "1b" directory is removed
     * while "0a" and its files are kept.
     */
    private void prepareContentDir(Context context) {
        LogModule.CoreSvc.info("Renderer", "checkRendererContentDir");
        final String rendererDir = String.format(Locale.ENGLISH, "%s/renderer/", context.getFilesDir());

        BixbyFileHelper.makeDir(rendererDir);

        // Remove non 0a session dirs.
        File dir = new File(rendererDir);
        File[] sessionDirs = dir.listFiles();
        if (sessionDirs != null) {
            for (File f : sessionDirs) {
                if (!"0a".equals(f.getName())) {
                    BixbyFileHelper.deleteDir(f.getAbsolutePath());
                }
            }
        }

        // Always use session 0a.
        contentDir = BixbyFileHelper.makeDir(String.format(Locale.ENGLISH, "%s%s", rendererDir, "0a"));
    }

    @Override
    public void setContentState(@NonNull ContentState contentState) {
        LogModule.CoreSvc.info("Renderer", "/RENDERER/setRendererContentState: " + contentState);
        this.contentState = contentState;
    }

    @NonNull
    @Override
    public final RendererManifestManager getCache() {
        return cache;
    }

    @Override
    public boolean isLoaded() {
        // True only in the LOADED state.
        return contentState == ContentState.LOADED;
    }

    @Override
    public void requestWebViewSettings(@NonNull File callbackFile, @Nullable RendererCallback webViewSettingDataRequestCallback) {
        // Passes the file straight to the callback; with a null callback the request is only
        // logged.
        if (webViewSettingDataRequestCallback != null) {
            webViewSettingDataRequestCallback.processFile(callbackFile);
        } else {
            LogModule.CoreSvc.error("Renderer", "webViewSettingDataRequestCallback is null");
        }
    }

    /**
     * Returns null when the manager holds no manifest.
     */
    public RendererManifest getManifest() {
        return Optional.ofNullable(cache)
                .flatMap(RendererManifestManager::getManifest)
                .orElse(null);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean updateContent(RendererCachePolicy.CachePolicy cachePolicy) {
        LogModule.CoreSvc.info("Renderer", "updateRendererContent");
        boolean isDownloaded = fetchContent(cachePolicy);

        // The index file is read only to log its size; the content is neither stored nor returned,
        // and the method returns fetchContent's result.
        if (isDownloaded && getManifest() != null) {
            LogModule.CoreSvc.info("Renderer", "Got content! Manifest:\n" + getManifest().getJson().toString());
            // getContentLoader returns the index TextFile, not the loader itself.
            TextFile file = getContentLoader();
            String rendererContent = null;

            try {
                if (file != null) {
                    rendererContent = file.read();
                }

                if (rendererContent == null) {
                    LogModule.CoreSvc.error("Renderer", "Renderer Content Read Failed");
                } else {
                    LogModule.CoreSvc.verbose("Renderer", "Got content! Size=" + rendererContent.length());
                }
            } catch (IOException e) {
                LogModule.CoreSvc.errorWithThrowable("Renderer", "failed", e);
            }
        }
        return isDownloaded;
    }


    @Override
    public TextFile getContentLoader() {
        return contentLoader != null ? contentLoader.getIndexFile() : null;
    }


    @Override
    public ContentState getContentState() {
        return contentState;
    }

    /**
     * Returns true when new content was downloaded, or when no refresh happened but a manifest
     * exists, so the old files stay in use. Returns false when there is no manifest or the
     * download failed.
     */
    public boolean fetchContent(RendererCachePolicy.CachePolicy cachePolicy) {
        LogModule.CoreSvc.info("Renderer", "get");

        long startTime;
        long finishTime;
        boolean result;

        // A null policy is treated as ALWAYS_VALID; the manifest is requested for the configured
        // locale or its default.
        boolean refreshManifest = cache.updateManifest(
                cachePolicy == null ? RendererCachePolicy.ALWAYS_VALID : cachePolicy,
                new BixbyConfigPreferences().getLocaleOrDefault());
        Optional<RendererManifest> manifest = cache.getManifest();

        // The download runs only when updateManifest returned true and a manifest is present.
        if (manifest.isPresent() && refreshManifest) {
            // get content starts
            startTime = System.currentTimeMillis();
            BixbyTracker.trackEvent(TrackingEvent.RENDERER_CONTENT_RECEIVE_START, startTime);
            BixbyTracker.trackEvent(TrackingEvent.RENDERER_GET_CONTENT_START, startTime);
            DebugLog.logDebug("Renderer", "rendererGetContentStart: " + startTime);

            result = contentLoader.downloadRendererContent(manifest.get());

            if (!result) {
                // Both times are zeroed on failure, so the logged duration reads 0.
                finishTime = 0L;
                startTime = 0L;
                DebugLog.logError("Renderer", "Failed to download renderer content!");
            } else {
                // get content finishes
                finishTime = System.currentTimeMillis();
                BixbyTracker.trackEvent(TrackingEvent.RENDERER_CONTENT_RECEIVE_END, finishTime);
                BixbyTracker.trackEvent(TrackingEvent.RENDERER_GET_CONTENT_END, finishTime);
            }
            DebugLog.logDebug("Renderer", "rendererGetContentEnd: " + finishTime);

        } else {
            // Stick with the old files.
            startTime = 0L;
            finishTime = 0L;
            // For example, a manifest cached earlier but not refreshed gives true without any
            // download.
            result = manifest.isPresent();
            DebugLog.logInfo("Renderer", "Not going to update content");
        }

        LogModule.CoreSvc.verbose("Renderer", "Renderer getting time: " + (finishTime - startTime) + " : result = [" + result + "]");
        return result;
    }

    public enum ContentState {
        EMPTY,
        LOADING,
        LOADED
    }
}
