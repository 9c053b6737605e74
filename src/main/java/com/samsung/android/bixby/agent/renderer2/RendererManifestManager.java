/*
 * Keeps a local renderer manifest in step with the server and checks that the renderer files it
 * lists are still on disk. updateManifest drives the flow: it loads the cached manifest file into
 * memory once, then checks stored file names, file presence and SHA-256 hashes. It downloads a
 * fresh manifest when something is missing, nothing is cached or the cache policy reports expiry.
 * The in-memory manifest and the preference values for index, locale, content files and manifest
 * timestamp are the shared state, and reset clears them along with the files. Instances come only
 * from the Builder.
 */
package com.samsung.android.bixby.agent.renderer2;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.config2.ProvisionUtil;
import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.helpers.BixbyFileHelper;
import com.samsung.android.bixby.agent.resolver.PathResolver;
import com.samsung.android.bixby.agent.resolver.impl.IdentityResolver;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.preferences.PreferenceStore;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

public final class RendererManifestManager extends ContentLoaderBuilderBase {
    private static final String TAG = "BixbyRendererManifest";
    /**
     * Version segment used both in the manifest URL and in the cache file name.
     */
    private static final String MAJOR_VERSION = "0a";

    private final BixbyConfigPreferences preferences;
    private final HttpService httpClient;
    private String rendererDir;
    /**
     * In-memory manifest; null until a cached file or a download parses, and replaced by a
     * download only after its text is written to disk.
     */
    private RendererManifest manifest;
    /**
     * Passed with cacheDir to each TextFile this class opens for the manifest cache.
     */
    private final PathResolver resolver;
    private final String cacheDir;

    /**
     * Private, so Builder.build checks the required arguments first; storeRef and storeKey become
     * resolver and cacheDir.
     */
    private RendererManifestManager(HttpService httpClient, PreferenceStore preferences,
                                    String contentDirName, PathResolver storeRef, String storeKey) {
        this.httpClient = httpClient;
        this.preferences = new BixbyConfigPreferences(preferences);
        this.rendererDir = contentDirName;
        this.resolver = storeRef;
        this.cacheDir = storeKey;
    }

    /**
     * With branch "dev" and guid "g1" the URL is base/dev/g1/0a/manifest.json; with no guid stored
     * the guid segment is dropped, giving base/dev/0a/manifest.json.
     */
    private String buildManifestUrl() {
        String branch = preferences.getRendererBranch();
        String guid = preferences.getRendererManifestGuid();
        LogModule.CoreSvc.verbose(TAG, "branch = " + branch + ", major version = " + MAJOR_VERSION + ", giud = " + guid);
        String rendererUrl = getBaseUrl();

        if (guid != null && guid.length() > 0) {
            return String.format(Locale.ENGLISH, "%s/%s/%s/%s/manifest.json", rendererUrl, branch, guid, MAJOR_VERSION);
        } else {
            return String.format(Locale.ENGLISH, "%s/%s/%s/manifest.json", rendererUrl, branch, MAJOR_VERSION);
        }
    }

    /**
     * Stops at the first file whose hash check fails, so later files are not read.
     */
    private boolean verifyFileHashes(Set<String> filePaths) {
        for (String filePath : filePaths) {
            File file = new File(filePath);
            if (!RendererFileVerifier.verifyFileHash(file, TAG)) {
                return false; // Invalid file hash, return immediately
            }
        }
        return true; // All file hashes are valid
    }

    /**
     * A bare name is placed under the content dir, so "index.html" in "/r" becomes
     * "/r/index.html"; a name that already contains a slash is deleted as given.
     */
    private static boolean deleteRendererFile(String contentDirName, String filename) {
        if (filename == null) {
            LogModule.CoreSvc.warn(TAG, "Filename is null");
            return false;
        }
        if (!filename.contains("/")) {
            filename = contentDirName + "/" + filename;
        }
        return BixbyFileHelper.deleteFile(filename);
    }

    /**
     * Only a loaded manifest can ask for a refresh here: its file names are compared as a whole
     * set with the names in preferences, so any added, removed or renamed entry counts as a
     * mismatch. With no manifest it returns false.
     */
    private boolean shouldRefreshManifest() {
        LogModule.CoreSvc.info(TAG, "shouldRefreshManifestFile");

        if (manifest != null) {
            Set<String> rendererContentFiles = preferences.getRrContentFiles();

            if (!manifest.getFileNames().equals(rendererContentFiles)) {
                LogModule.CoreSvc.warn(TAG, "Mismatch between cached manifest file and Preferences detected. Should refresh manifest file.");
                return true;
            }
        }

        LogModule.CoreSvc.info(TAG, "Successfully validated the local copy of renderer manifest file");
        return false;
    }

    /**
     * Checks run from cheapest to costliest: stored names exist, every file is present under
     * rendererDir, then, unless skipSha is true, each file's hash. The first failure returns true.
     */
    private boolean shouldRefreshRenderers(boolean skipSha) {
        LogModule.CoreSvc.info(TAG, "shouldRefreshRendererFiles");

        if (preferences.getRrContentFiles() == null) {
            LogModule.CoreSvc.info(TAG, "renderer file names are not available in Preferences");
            return true;
        }
        Set<String> fileNames = preferences.getRrContentFiles();
        Set<String> filePaths = new HashSet<>();
        for (final String fileName : fileNames) {
            filePaths.add(rendererDir + "/" + fileName);
        }

        for (final String filePath : filePaths) {
            if (!BixbyFileHelper.isFilePresent(filePath)) {
                LogModule.CoreSvc.warn(TAG, filePath + " doesn't exists so set preferences values to null");
                return true;
            }
        }

        LogModule.CoreSvc.info(TAG, "Files:\n" + fileNames + "\nexists");
        if (skipSha) {
            LogModule.CoreSvc.info(TAG, "Successfully" +
                    " validated file existence and pref existence of all renderer files.");
            return false;
        }
        if (!verifyFileHashes(filePaths)) {
            LogModule.CoreSvc.warn(TAG, "Invalid file hash detected. Should refresh renderer files.");
            return true;
        }

        LogModule.CoreSvc.info(TAG, "Successfully validated file existence, pref existence, and SHA256 hash of all renderer files.");
        return false;
    }

    public static String getBaseUrl() {
        return ProvisionUtil.getRendererUrl();
    }

    /**
     * A stored locale name without a slash is placed under contentDirName, so "en.json" in "/r"
     * gives "/r/en.json"; a name with a slash is used as is.
     */
    private static String buildFilePath(BixbyConfigPreferences preferences, String contentDirName) {
        final StringBuilder builder = new StringBuilder();
        final String filename = preferences.getRrContentLocale();
        if (filename != null && !filename.contains("/")) {
            LogModule.CoreSvc.warn(TAG, "Got only filename: " + filename);
            builder.append(contentDirName).append("/");
        }
        if (filename != null) {
            builder.append(filename);
        }
        String ret = builder.toString();
        LogModule.CoreSvc.verbose(TAG, "Ret = " + ret);

        return ret;
    }

    /**
     * Deletes and clears the index entry, then the locale file, then each content file. If no
     * content file names are stored it returns before clearing them, so the manifest timestamp
     * keeps its value.
     */
    public static void resetPreferences(BixbyConfigPreferences preferences, String contentDirName) {
        LogModule.CoreSvc.warn(TAG, "Going to reset values");
        String filename = preferences.getRrContentIndex();
        deleteRendererFile(contentDirName, filename);
        preferences.setRrContentIndex(null);
        LogModule.CoreSvc.verbose(TAG, "Removed: index");

        filename = buildFilePath(preferences, contentDirName);
        BixbyFileHelper.deleteFile(filename);
        preferences.setRrContentLocale(null);
        LogModule.CoreSvc.verbose(TAG, "Removed: locale");
        Set<String> fileNames = preferences.getRrContentFiles();

        if (fileNames == null) {
            LogModule.CoreSvc.error(TAG, "failed to find file names from rr-content-files");
            return;
        }

        for (final String fName : fileNames) {
            deleteRendererFile(contentDirName, fName);
        }
        preferences.setRrContentFiles(null);
        preferences.setRrManifestTs(0L);
    }

    /**
     * Returns true when content should be reloaded: a new manifest was written, the download
     * gave nothing, or, with files missing, it gave nothing readable. The cache file for branch "dev" is "dev_0a.manifest" under rendererDir.
     */
    public boolean updateManifest(RendererCachePolicy.CachePolicy cachePolicy, String keyContentFile) {
        LogModule.CoreSvc.info(TAG, "checkManifest");
        boolean shouldUpdate = false;
        String filename = String.format(Locale.ENGLISH, "%s_%s.manifest", preferences.getRendererBranch(), MAJOR_VERSION);
        String filePath = String.format(Locale.ENGLISH, "%s/%s", this.rendererDir, filename);

        // The cached file is read only while nothing is in memory; a parse failure is logged and
        // leaves manifest null, which forces a download below.
        if (manifest == null) {
            DebugLog.logInfo(TAG, "Read local Manifest file.");
            TextFile manifestFile = new TextFile(filePath, resolver, cacheDir);
            if (manifestFile.exists()) {
                try {
                    manifest = new RendererManifest(manifestFile.read(), keyContentFile);
                } catch (Exception e) {
                    LogModule.CoreSvc.errorWithThrowable(TAG, "Failed", e);
                }
            }
        } else {
            DebugLog.logInfo(TAG, "Local manifest content is not null");
        }

        // Check if anything is missing
        boolean knowThatMissing = shouldRefreshManifest() || shouldRefreshRenderers(false);
        DebugLog.logInfo(TAG, "Should update renderer content? " + knowThatMissing);

        // Without any of these three conditions the method returns false and makes no network
        // call. shouldRefreshRenderers runs only when the manifest names match preferences, and it
        // includes the hash check.
        if (knowThatMissing || manifest == null || cachePolicy.isExpired(this)) {
            final String manifestUrl = buildManifestUrl();
            LogModule.CoreSvc.verbose(TAG, "Checking for renderer manifest changes at URL: " + manifestUrl);
            String content = null;
            final TextFile manifestFile;

            try {
                // A failed request is logged and leaves content null, which is then handled like
                // an empty body.
                content = httpClient.get(manifestUrl);
            } catch (Exception e) {
                LogModule.CoreSvc.errorWithThrowable(TAG, "failed", e);
            }

            RendererManifest newManifest = null;
            if (!TextUtils.isEmpty(content)) {
                try {
                    newManifest = new RendererManifest(content, keyContentFile);
                } catch (Exception e) {
                    LogModule.CoreSvc.errorWithThrowable(TAG, "failed", e);
                }

                // Missing files force a rewrite even when the server manifest equals the cached
                // one, so that the content is reloaded.
                if (newManifest != null && (knowThatMissing || !newManifest.isContentEqual(manifest))) {
                    DebugLog.logInfo(TAG, "New manifest!");
                    manifestFile = new TextFile(filePath, resolver, cacheDir);
                    // The old file is removed and recreated before writing, so the cache holds
                    // only the new text.
                    manifestFile.delete();
                    manifestFile.getOrCreateFile();
                    try {
                        manifestFile.write(content);
                        // Memory and timestamp change only after the write succeeds; a failed
                        // write deletes the file and keeps the previous manifest in memory with
                        // shouldUpdate still false.
                        manifest = newManifest;
                        preferences.setRrManifestTs(System.currentTimeMillis());
                        shouldUpdate = true;
                    } catch (IOException e) {
                        LogModule.CoreSvc.errorWithThrowable(TAG, "failed", e);
                        manifestFile.delete();
                    }
                } else if (newManifest == null) {
                    // Text that fails to parse keeps the cached manifest, and missing files are
                    // fetched again from it, as after a failed download.
                    shouldUpdate = knowThatMissing;
                } else {
                    DebugLog.logInfo(TAG, "Manifest from server is the same as local one.");
                }
            } else {
                LogModule.CoreSvc.error(TAG, "Manifest Content is null");
                shouldUpdate = true;
            }
        }

        DebugLog.logInfo(TAG, "Should update? " + shouldUpdate);

        return shouldUpdate;
    }

    final BixbyConfigPreferences getPreferences() {
        return preferences;
    }

    /**
     * Empty until updateManifest has loaded or downloaded a manifest.
     */
    public Optional<RendererManifest> getManifest() {
        return Optional.ofNullable(manifest);
    }

    public void reset() {
        resetPreferences(preferences, rendererDir);
    }

    public static class Builder extends ContentLoaderBuilderBase.Builder {

        @Override
        public RendererManifestManager build() {
            // Content dir, preferences and HTTP client are required and are checked in that order,
            // each throwing NotInitializedException when unset.
            if (contentDirName == null) {
                throw new NotInitializedException("Content dir for the manifest must be set!");
            }

            if (preferences == null) {
                throw new NotInitializedException("Preferences for the manifest must be set!");
            }

            if (client == null) {
                throw new NotInitializedException("Http client for the manifest must be set!");
            }

            // Without a resolver, IdentityResolver passes paths through unchanged and storeKey is
            // reset along with it.
            if (storeRef == null) {
                storeRef = new IdentityResolver();
                storeKey = "";
            }
            return new RendererManifestManager(client, preferences, contentDirName, storeRef, storeKey);
        }
    }
}
