/*
 * Downloads renderer content files into a local directory and locates the stored index file.
 * get(ManifestContent) drives a download round: it clears old .map files, fetches each listed file
 * through get(String), which builds the URL with buildUrl, downloads via getFile and checks the
 * hash of non-map files, then records index, locale and file names in the config preferences and
 * removes files the manifest no longer lists. getContentFile later reads those stored names back
 * to build the index file. Instances come only from Builder, which requires preferences, a content
 * directory and an HTTP client.
 */
package com.samsung.android.bixby.agent.renderer;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.enc.IEncryption;
import com.samsung.android.bixby.agent.enc.impl.NoEncryption;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.helpers.FileHelper;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.preferences.IPreferences;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Set;

public class RendererContent extends RendererBuilder {
    private static final String TAG = "BixbyRendererContent";

    public final IHttpClientWrapper httpClient;
    public final String rendererContentDir;
    public final IEncryption contentEncryption;
    /**
     * Key paired with contentEncryption for the index TextFile; the builder replaces it with an
     * empty key when no encryption is supplied.
     */
    public final String encKey;
    public final BixbyConfigPreferences bixbyPreferences;
    /**
     * Optional and may be null; get(ManifestContent) checks it before reporting a failed file.
     */
    public final RendererErrorHandler errorHandler;

    private RendererContent(final IHttpClientWrapper httpClient, final IPreferences preferences,
                            final String rendererContentDir, final IEncryption encryption,
                            final String encKey, final RendererErrorHandler errorHandler) {
        // Wraps the raw preferences so buildUrl, getContentFile and get(ManifestContent) use the
        // typed renderer accessors.
        this.bixbyPreferences = new BixbyConfigPreferences(preferences);
        this.httpClient = httpClient;
        this.rendererContentDir = rendererContentDir;
        this.contentEncryption = encryption;
        this.encKey = encKey;
        this.errorHandler = errorHandler;
    }

    /**
     * Joins endpoint, branch, optional manifest guid, the fixed major-version segment and path
     * with slashes: branch main, guid g1 and path a.js give <endpoint>/main/g1/0a/a.js, and with
     * no guid <endpoint>/main/0a/a.js.
     */
    public final String buildUrl(final String path) {
        final String rendererEndPoint = RendererManifest.getEndpoint();
        final String branch = bixbyPreferences.getRendererBranch();
        final String guid = bixbyPreferences.getRendererManifestGuid();
        final String majorVersion = "0a";

        // A null or empty guid drops that segment entirely instead of leaving a double slash.
        if (!TextUtils.isEmpty(guid)) {
            return String.format(Locale.ENGLISH, "%s/%s/%s/%s/%s", rendererEndPoint, branch, guid,
                    majorVersion, path);
        } else {
            return String.format(Locale.ENGLISH, "%s/%s/%s/%s", rendererEndPoint, branch, majorVersion, path);
        }
    }

    /**
     * Returns null while no index name is stored, for example before a successful
     * get(ManifestContent) or after the stored names are reset.
     */
    public final TextFile getContentFile() {
        final String indexFileName = bixbyPreferences.getRendererIndexFileName();
        final String localeFileName = bixbyPreferences.getRendererLocaleFileName();
        TextFile contentFile = null;

        if (!TextUtils.isEmpty(indexFileName)) {
            final StringBuilder pathName = new StringBuilder();

            pathName.append(rendererContentDir);
            pathName.append("/");
            pathName.append(indexFileName);

            // A stored locale file is appended as a query parameter: index index.html with locale
            // en.json gives <dir>/index.html?localeDataFile=en.json.
            if (!TextUtils.isEmpty(localeFileName)) {
                pathName.append("?localeDataFile=");
                pathName.append(localeFileName);
            }

            contentFile = new TextFile(pathName.toString(), contentEncryption, encKey);
            Log.CoreSvc.v(TAG, "Content index file: " + contentFile.getFile().getName());
        }

        return contentFile;
    }

    /**
     * Downloads every file listed in the manifest into the content directory, stores the
     * index, locale and file names in the preferences and removes local files that are no
     * longer listed.
     *
     * @param manifest Content description
     * @return true, if retrieving every file was successful, false in any other case
     */
    public boolean get(final ManifestContent manifest) {
        boolean status = false;
        Set<String> filesToDownload = manifest.getFilesToDownload();
        // An empty list leaves status false without touching the directory.
        if (filesToDownload.size() == 0) {
            Log.CoreSvc.e(TAG, "No files to download");
        } else {
            File rendererContent = new File(rendererContentDir);
            // File.listFiles returns null when the directory is missing or unreadable, so the .map
            // sweep is skipped then.
            File[] localMapFiles = rendererContent.listFiles();
            boolean failedToDeletion = false;
            if (localMapFiles != null) {
                for (File each : localMapFiles) {
                    try {
                        // Every .map file is removed at the start of each round; a failed delete
                        // only sets failedToDeletion, which is logged, and a per-file exception is
                        // logged so the loop carries on.
                        if (each.getName().endsWith(".map")) {

                            // try to delete all the existing *.map files
                            if (!each.delete()) {
                                failedToDeletion = true;
                            }
                        }
                    } catch (Exception securityException) {
                        Log.CoreSvc.e(TAG, "Unable to delete file", securityException);
                    }
                }
                Log.CoreSvc.d(TAG, "get() - failedToDeletion : " + failedToDeletion);
            }

            // Files are fetched in the set's iteration order; the loop stops at the first file
            // FileHelper.exists rejects, passes that name to errorHandler if one is set, and
            // leaves everyFileOk false.
            boolean everyFileOk = false;
            for (String fileName : filesToDownload) {
                everyFileOk = FileHelper.exists(get(fileName));
                if (!everyFileOk) {
                    if (errorHandler != null) {
                        errorHandler.handleRendererGetBundleFailed(fileName);
                    }
                    break;
                }
            }
            // Preferences are written only after every listed file arrived, so the stored names
            // describe a complete round.
            if (everyFileOk) {
                String indexFileName = manifest.getIndexFileName();
                String localeFileName = manifest.getLocaleFileName();

                // Check if index page is valid
                if (!TextUtils.isEmpty(indexFileName)) {
                    Log.CoreSvc.i(TAG, "Set index: " + indexFileName);
                    bixbyPreferences.setRendererIndexFileName(indexFileName);
                    Log.CoreSvc.i(TAG, "Set locale: " + localeFileName);
                    bixbyPreferences.setRendererLocaleFileName(localeFileName);

                    // Once everything is downloaded, persist the local file names
                    Log.CoreSvc.i(TAG, "Set renderer related files : " + filesToDownload);
                    // These names are what RendererManifest.shouldRefreshManifestFile compares
                    // with the manifest and shouldRefreshRendererFiles checks on disk.
                    bixbyPreferences.setRendererContentFileNames(filesToDownload);

                    if (rendererContent.listFiles() != null) {
                        File[] localFiles = rendererContent.listFiles();
                        for (File each : localFiles) {
                            try {
                                // Keeps .manifest files, where RendererManifest.checkManifest
                                // caches the manifest, and every file named in this round;
                                // anything else is deleted and the delete result is ignored.
                                if (!each.getName().endsWith(".manifest")
                                        && !filesToDownload.contains(each.getName())) {
                                    each.delete();
                                }
                            } catch (Exception securityException) {
                                Log.CoreSvc.e(TAG, "Unable to delete file", securityException);
                            }
                        }

                        // Becomes true only when this second listing succeeds; cleanup failures
                        // above do not change it.
                        status = true;
                    }
                }
            }
        }

        return status;
    }

    /**
     * Retrieving a resource from the server.
     * If the file already exists locally, it is deleted.
     * If the file exists after download, its hash is checked.
     *
     * @param target The name of the file to retrieve
     * @return File of action contents or null, if retrieving the file failed
     */
    public final File get(final String target) {
        String url = buildUrl(target);
        // The target is resolved relative to the content directory, so a name with path parts such
        // as ../x can point outside it.
        File localContentFile = new File(rendererContentDir, target);
        boolean fileHashValid = false;
        boolean deleteResult;

        // A rejected target returns null before anything is deleted or downloaded.
        if (!isInsideContentDir(localContentFile)) {
            Log.CoreSvc.e(TAG, "File is not located in the content directory: " + target);
            return null;
        }

        // The old copy goes first so it cannot pass the existence and hash checks when the new
        // download fails.
        if (localContentFile.exists()) {
            deleteResult = localContentFile.delete();
            Log.CoreSvc.d(TAG, "get() - delete file : " + deleteResult);
        }

        // Map files bypass both the hash check and getFile's result, so the file is returned even
        // when getFile returned 0 and the caller's existence check is the only test.
        if (localContentFile.getName().toLowerCase().endsWith(".map")) {
            // Map files are returned without hash checking
            getFile(url, localContentFile);
            return localContentFile;
        } else {
            // A positive getFile result counts as a download; 0, also returned on IOException,
            // leaves fileHashValid false and the method returns null.
            if (getFile(url, localContentFile) > 0) {
                fileHashValid = FileHashChecker.isFileHashValid(localContentFile, TAG);
            } else {
                Log.CoreSvc.e(TAG, "Unable to download the file or the file is empty");
            }
        }

        // Only a downloaded file whose hash FileHashChecker accepts is returned.
        if (fileHashValid && localContentFile.exists()) {
            return localContentFile;
        }

        return null;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links: with directory /d/content,
     * target ../x becomes /d/x and is rejected. The trailing separator stops a sibling such as
     * /d/content2 from matching, and a resolution error counts as outside.
     */
    private boolean isInsideContentDir(final File file) {
        try {
            final String base = new File(rendererContentDir, ".").getCanonicalPath();
            final String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            Log.CoreSvc.e(TAG, "failed", e);
            return false;
        }
    }

    /**
     * Returns the HTTP client's result for fetching url into copyToPath, or 0 when it throws
     * IOException; other exceptions propagate to the caller.
     */
    public final int getFile(final String url, final File copyToPath) {
        try {
            return httpClient.getFile(url, copyToPath);
        } catch (IOException e) {
            Log.CoreSvc.e(TAG, "failed", e);
        }
        return 0;
    }

    /**
     * Fails fast with NotInitializedException when preferences, content directory or HTTP client
     * are missing; the error handler may stay null.
     */
    public static class Builder extends RendererBuilder.Builder {
        @Override
        public RendererContent build() {
            if (preferences == null) {
                throw new NotInitializedException("Preferences for the content must be set!");
            }

            if (rendererContentDir == null) {
                throw new NotInitializedException("Content dir for the content must be set!");
            }

            if (httpClient == null) {
                throw new NotInitializedException("Http client for the content must be set!");
            }

            // Without encryption, NoEncryption is used and any key supplied is replaced by an
            // empty one.
            if (encryption == null) {
                encryption = new NoEncryption();
                encKey = "";
            }

            return new RendererContent(httpClient, preferences, rendererContentDir, encryption,
                    encKey, errorHandler);
        }
    }
}
