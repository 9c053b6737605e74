/*
 * Decides whether renderer content must be fetched again and maintains the cached manifest that
 * lists it. checkManifest loads the manifest from a cache file in the content directory into
 * manifestContent when none is held, runs shouldRefreshManifestFile and shouldRefreshRendererFiles
 * against the file names stored in the config preferences, and downloads a new manifest when
 * forced, when none is held or when the update condition asks. A changed manifest is written back
 * to the cache file and timestamped. Static helpers supply the endpoint, build local paths and
 * wipe stored content with its preference entries.
 */
package com.samsung.android.bixby.agent.renderer;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.enc.IEncryption;
import com.samsung.android.bixby.agent.enc.impl.NoEncryption;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.helpers.FileHelper;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.preferences.IPreferences;
import com.samsung.android.bixby.agent.util.ProvisionUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

public final class RendererManifest extends RendererBuilder {
    private static final String TAG = "BixbyRendererManifest";

    public final IHttpClientWrapper httpClient;
    public final BixbyConfigPreferences bixbyPreferences;
    /**
     * Public and mutable, unlike the other dependencies; checkManifest and
     * shouldRefreshRendererFiles read it on each call.
     */
    public String rendererContentDir;
    public final IEncryption contentEncryption;
    public final String encKey;
    /**
     * Manifest shared by checkManifest and shouldRefreshManifestFile; null until loaded from cache
     * or server, and checkManifest may replace it.
     */
    public ManifestContent manifestContent;

    private RendererManifest(final IHttpClientWrapper httpClient, final IPreferences preferences,
                            final String rendererContentDir, final IEncryption encryption,
                            final String encKey) {
        this.httpClient = httpClient;
        this.bixbyPreferences = new BixbyConfigPreferences(preferences);
        this.rendererContentDir = rendererContentDir;
        this.contentEncryption = encryption;
        this.encKey = encKey;
    }

    /**
     * A name with no slash is taken relative to dirPath, one containing a slash is deleted as
     * given, and a null name returns false without deleting anything.
     */
    public static boolean deleteRendererContentFile(String dirPath, String filename) {
        if (filename == null) {
            Log.CoreSvc.w(TAG, "Filename is null");
            return false;
        } else if (!filename.contains("/")) {
            // filename is only filename. We need to convert absolute filepath
            filename = dirPath + "/" + filename;
        }
        return FileHelper.delete(filename);
    }

    /**
     * Builds the locale file path the same way: a bare name such as en.json becomes
     * <dirPath>/en.json, a name with a slash is used unchanged, and a null name yields an empty
     * string.
     */
    public static String getRendererLocalFilepath(final BixbyConfigPreferences preferences,
                                                  final String dirPath) {
        StringBuilder tempBuilder = new StringBuilder();
        final String filename = preferences.getRendererLocaleFileName();
        // append directory path if filename only contains file name
        if (filename != null && !filename.contains("/")) {
            Log.CoreSvc.w(TAG, "Got only filename: " + filename);
            tempBuilder.append(dirPath);
            tempBuilder.append("/");
        }
        if (filename != null) {
            tempBuilder.append(filename);
        }
        final String retFilename = tempBuilder.toString();
        Log.CoreSvc.v(TAG, "Ret = " + retFilename);
        return retFilename;
    }

    /**
     * Deletes index, locale and listed content files, then clears their preference entries. When
     * no content-file names are stored it returns after clearing index and locale, leaving the
     * update timestamp unchanged.
     */
    public static void resetRendererContentPreferencesValues(final BixbyConfigPreferences preferences,
                                                             final String rendererContentDir) {
        Log.CoreSvc.w(TAG, "Going to reset values");

        // Each stored name is read and its file deleted before the entry is cleared, since the
        // path comes from that entry.
        deleteRendererContentFile(rendererContentDir, preferences.getRendererIndexFileName());
        preferences.setRendererIndexFileName(null);
        Log.CoreSvc.v(TAG, "Removed: index");

        FileHelper.delete(getRendererLocalFilepath(preferences, rendererContentDir));
        preferences.setRendererLocaleFileName(null);
        Log.CoreSvc.v(TAG, "Removed: locale");

        Set<String> fileNames = preferences.getRendererContentFileNames();
        if (fileNames == null) {
            Log.CoreSvc.e(TAG, "failed to find file names from rr-content-files");
            return;
        }
        for (String eachFile : fileNames) {
            deleteRendererContentFile(rendererContentDir, eachFile);
        }
        preferences.setRendererContentFileNames(null);
        preferences.setRendererContentUpdateTimestamp(0L);
    }

    /**
     * Also used by RendererContent.buildUrl, so manifest and content URLs share one endpoint.
     */
    public static String getEndpoint() {
        return ProvisionUtil.getRendererEndpoint();
    }

    public final BixbyConfigPreferences getBixbyPreferences() {
        return bixbyPreferences;
    }

    /**
     * Callers must handle the case where no manifest has been loaded yet.
     */
    public Optional<ManifestContent> getManifestContent() {
        return Optional.ofNullable(manifestContent);
    }

    /**
     * Same layout as RendererContent.buildUrl with manifest.json as the path:
     * <endpoint>/<branch>/<guid>/0a/manifest.json, or without the guid segment when it is null or
     * empty.
     */
    public final String buildUrl() {
        final String branch = getBixbyPreferences().getRendererBranch();
        final String guid = getBixbyPreferences().getRendererManifestGuid();
        final String majorVersion = "0a";

        Log.CoreSvc.v(TAG, "branch = " + branch + ", major version = " + majorVersion + ", giud = " + guid);

        final String rendererEndPoint = getEndpoint();

        if (guid != null && guid.length() > 0) {
            return String.format(Locale.ENGLISH, "%s/%s/%s/%s/manifest.json",
                    rendererEndPoint, branch, guid, majorVersion);
        } else {
            return String.format(Locale.ENGLISH, "%s/%s/%s/manifest.json",
                    rendererEndPoint, branch, majorVersion);
        }
    }

    public boolean checkManifest(final ManifestUpdateCondition.IManifestUpdateCondition updateCondition,
                                 final String context) {
        Log.CoreSvc.i(TAG, "checkManifest");
        String branch = getBixbyPreferences().getRendererBranch();
        // The cache name joins branch and the fixed major version, so branch main gives
        // main_0a.manifest; RendererContent.get keeps .manifest files when it cleans the
        // directory.
        String manifestFileName = String.format(Locale.ENGLISH, "%s_%s.manifest",
                branch, "0a");
        String manifestFilePath = String.format(Locale.ENGLISH, "%s/%s", rendererContentDir,
                manifestFileName);

        // if manifest is empty, read from local cache
        if (manifestContent == null) {
            LogCoreProd.d(TAG, "Read local Manifest file.");
            TextFile manifestFile = new TextFile(manifestFilePath, contentEncryption, encKey);
            if (manifestFile.exists()) {
                try {
                    // A missing or unparsable cache leaves manifestContent null, which forces the
                    // server fetch below.
                    manifestContent = new ManifestContent(manifestFile.read(), context);
                } catch (Exception e) {
                    Log.CoreSvc.e(TAG, "Failed", e);
                }
            }
        } else {
            LogCoreProd.d(TAG, "Local manifest content is not null");
        }

        // Evaluated after the cache load so shouldRefreshManifestFile sees that manifest; passing
        // false means file hashes are checked on every call.
        boolean force = shouldRefreshManifestFile() || shouldRefreshRendererFiles(false);

        LogCoreProd.d(TAG, "Should update renderer content? " + force);

        boolean shouldUpdate = false;
        // The update condition is consulted only when neither force nor a missing manifest already
        // decides; needUpdate receives this instance.
        if (force || manifestContent == null || updateCondition.needUpdate(this)) {
            String url = buildUrl();
            Log.CoreSvc.v(TAG, "Checking for renderer manifest changes at URL: " + url);

            String manifestFileContent = null;
            try {
                // Request exceptions are logged and then handled like an empty response.
                manifestFileContent = httpClient.get(url);
            } catch (Exception e) {
                Log.CoreSvc.e(TAG, "failed", e);
            }

            if (!TextUtils.isEmpty(manifestFileContent)) {
                ManifestContent parsed = null;
                try {
                    parsed = new ManifestContent(manifestFileContent, context);
                } catch (Exception e) {
                    Log.CoreSvc.e(TAG, "failed", e);
                }

                // Without force, an unparsable response or one equal to the held manifest changes
                // nothing and the result stays false. With force, the response is written even
                // when parsing failed, and manifestContent then becomes null.
                if (!force && (parsed == null || parsed.isSame(manifestContent))) {
                    LogCoreProd.d(TAG, "Manifest from server is the same as local one.");
                } else {
                    LogCoreProd.d(TAG, "New manifest!");
                    TextFile manifestFile = new TextFile(manifestFilePath, contentEncryption, encKey);
                    // The old cache file is replaced with the raw response text, not the parsed
                    // form.
                    manifestFile.delete();
                    manifestFile.getOrCreateFile();
                    try {
                        manifestFile.write(manifestFileContent);
                        manifestContent = parsed;
                        // Timestamp and true result are set only after the write succeeds; on
                        // IOException the file is removed, the result stays false and
                        // manifestContent keeps its previous value.
                        bixbyPreferences.setRendererContentUpdateTimestamp(System.currentTimeMillis());
                        shouldUpdate = true;
                    } catch (IOException e) {
                        Log.CoreSvc.e(TAG, "failed", e);
                        manifestFile.delete();
                    }
                }
            } else {
                Log.CoreSvc.e(TAG, "Manifest Content is null");
                // An empty or failed response still reports that an update is needed, leaving
                // cache and manifestContent as they were.
                shouldUpdate = true;
            }
        }
        LogCoreProd.d(TAG, "Should update? " + shouldUpdate);
        return shouldUpdate;
    }

    /**
     * Verifies whether the files listed in the cached manifest match the file names
     * persisted in the preferences.
     *
     * @return true if the manifest file should be refreshed, else false.
     */
    public final boolean shouldRefreshManifestFile() {
        Log.CoreSvc.i(TAG, "shouldRefreshManifestFile");

        // With no manifest held there is nothing to compare and the result is false.
        if (manifestContent != null) {
            Set<String> filesFromPreferences = getBixbyPreferences().getRendererContentFileNames();
            Set<String> filesFromManifest = manifestContent.getFilesToDownload();
            // Set equality ignores order; a null preference set never equals the manifest set, so
            // it yields true.
            if (!filesFromManifest.equals(filesFromPreferences)) {
                Log.CoreSvc.w(TAG, "Mismatch between cached manifest file and Preferences detected." +
                        " Should refresh manifest file.");
                return true;
            }
        }

        Log.CoreSvc.i(TAG, "Successfully validated the local copy of renderer manifest file");
        return false;
    }

    /**
     * Verifies whether the file names are persisted in the preferences, every listed file
     * exists locally and, unless skipped, every file hash is valid.
     *
     * @param skipHashChecking skips checking the actual hash of files
     * @return true if the renderer files should be refreshed, else false.
     */
    public final boolean shouldRefreshRendererFiles(final boolean skipHashChecking) {
        Log.CoreSvc.i(TAG, "shouldRefreshRendererFiles");

        // Null names, as left by resetRendererContentPreferencesValues, always require a refresh.
        if (getBixbyPreferences().getRendererContentFileNames() == null) {
            Log.CoreSvc.i(TAG, "renderer file names are not available in Preferences");
            return true;
        }
        Set<String> filesFromPreferences = getBixbyPreferences().getRendererContentFileNames();
        Set<String> fullPathOfFiles = new HashSet<>();

        // Check for 1) File existence
        for (String eachFile : filesFromPreferences) {
            // Paths are joined with a slash, so a.js in /d/content gives /d/content/a.js; an empty
            // stored set passes every check and yields false.
            String absolutePath = rendererContentDir + "/" + eachFile;
            fullPathOfFiles.add(absolutePath);
        }

        // Returns true at the first missing file.
        for (String eachFile : fullPathOfFiles) {
            if (!FileHelper.exists(eachFile)) {
                Log.CoreSvc.w(TAG, eachFile + " doesn't exists so set preferences values to null");
                return true;
            }
        }
        Log.CoreSvc.i(TAG, "Files:\n" + filesFromPreferences + "\nexists");

        // Check for 2) Preference existence
        // Done implicitly above

        // Check for 3) Hash consistency
        if (!skipHashChecking) {
            // Hashes are checked only once every file has been found to exist.
            if (!checkEveryFileHashValid(fullPathOfFiles)) {
                Log.CoreSvc.w(TAG, "Invalid file hash detected. Should refresh renderer files.");
                return true;
            }
            Log.CoreSvc.i(TAG, "Successfully validated file existence, pref existence, and SHA256 hash of all renderer files.");
        } else {
            Log.CoreSvc.i(TAG, "Successfully validated file existence and pref existence of all renderer files.");
        }
        return false;
    }

    /**
     * Stops at the first file FileHashChecker rejects; an empty set passes.
     */
    public final boolean checkEveryFileHashValid(Set<String> files) {
        for (String eachFilePath : files) {
            File file = new File(eachFilePath);
            if (!FileHashChecker.isFileHashValid(file, TAG)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires the same dependencies as RendererContent.Builder, checked in a different order, and
     * takes no error handler.
     */
    public static class Builder extends RendererBuilder.Builder {
        @Override
        public RendererManifest build() {
            if (rendererContentDir == null) {
                throw new NotInitializedException("Content dir for the manifest must be set!");
            }

            if (preferences == null) {
                throw new NotInitializedException("Preferences for the manifest must be set!");
            }

            if (httpClient == null) {
                throw new NotInitializedException("Http client for the manifest must be set!");
            }

            // Missing encryption falls back to NoEncryption with an empty key, as in
            // RendererContent.Builder.
            if (encryption == null) {
                encryption = new NoEncryption();
                encKey = "";
            }

            return new RendererManifest(httpClient, preferences, rendererContentDir,
                    encryption, encKey);
        }
    }
}
