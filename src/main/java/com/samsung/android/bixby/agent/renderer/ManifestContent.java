/*
 * Parses a renderer manifest JSON into the set of file names to download, plus the index file name
 * and the locale file name. The constructor runs initialize once. The manifest is read as
 * multi-locale when "files" holds both a "devices" and a "locales" object. Otherwise it is read as
 * single-locale when "files" exists. When neither applies, the set stays empty and both names stay
 * null. isSame compares two parsed manifests by these three results, not by their raw JSON.
 */
package com.samsung.android.bixby.agent.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.misc.JsonDataWrapper;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Manifest representation of a single-locale and multi-locale manifest file.
 *
 */
public class ManifestContent extends JsonDataWrapper {

    private static final String CLASS_NAME = "JsonDataWrapper";

    /**
     * Filled only by initialize. Because it is a set, a file listed under several keys is
     * downloaded once.
     */
    public final Set<String> filesToDownload = new HashSet<>();

    public String indexFileName = null; // Name of a single file - (index.html) for both single and multi-locale manifests
    public String localeFileName = null; // Name of a single file - based on the locale, only used on multi-locale manifest.

    public ManifestContent(String jsonString, String deviceLocale) {
        super(jsonString);

        // for single locale content:
        // files:
        //    index.html (name)
        //    *.svgz (names)
        //    *lottie.js (names)
        //    *.js (names)

        // for multi locale content:
        // - files
        //   - locales
        //     - en-US  (name)
        //     - pt-BR  (name)
        //   - devices
        //      - ref1 (name)
        //      - ref2 (name)

        initialize(deviceLocale);
    }

    /**
     * Does not clear filesToDownload, so a second call adds to the entries from the first call.
     */
    public final void initialize(String deviceLocale) {

        final JsonObject files = getFiles();
        final JsonObject devices = getDevices();
        final JsonObject locales = getLocales();
        if (devices != null && locales != null) {
            // multi-locale renderer
            Log.CoreSvc.d(CLASS_NAME, "Reading a multi-locale renderer manifest");

            // Fall back to the default device entry, then to an empty set of files
            JsonObject deviceFiles = devices.getAsJsonObject(DeviceInfoUtils.getBixbyDeviceType());
            if (deviceFiles == null) {
                deviceFiles = devices.getAsJsonObject("default");
            }
            if (deviceFiles == null) {
                deviceFiles = new JsonObject();
            }
            // Each value is a file name. Source maps and names ending in "~lottie.js" are left
            // out, and the entry keyed "index.html" also becomes the index file. Unlike the
            // single-locale branch, this one does not check that values are primitives before
            // calling getAsString.
            for (String key : deviceFiles.keySet()) {
                String value = deviceFiles.get(key).getAsString();
                if (value != null && !value.endsWith(".map") && !value.endsWith("~lottie.js")) {
                    filesToDownload.add(value);
                    if (key.equals("index.html")) {
                        indexFileName = value;
                    }
                }
            }

            // With deviceLocale "pt-BR" present in locales, its file is used. If it is absent, the
            // "default" entry is used. If neither exists, no locale file is added and
            // localeFileName stays null.
            localeFileName = (locales.has(deviceLocale)) ? locales.get(deviceLocale).getAsString() : null;
            Log.CoreSvc.v(CLASS_NAME, "Locale filename: " + localeFileName);
            if (localeFileName == null) {
                // Fallback to system defaults from manifest
                localeFileName = (locales.has("default")) ? locales.get("default").getAsString() : null;
            }

            if (localeFileName != null) {
                filesToDownload.add(localeFileName);
                Log.CoreSvc.v(CLASS_NAME, "Success, located the locale file name: " + localeFileName);
            } else {
                Log.CoreSvc.e(CLASS_NAME, "Failed! Unable to find the locale file name");
            }
        } else if (files != null) {
            // single-locale renderer
            Log.CoreSvc.d(CLASS_NAME, "Reading a single-locale renderer manifest");

            for (String key : files.keySet()) {
                JsonElement array = files.get(key);
                // Entries that are nested objects or arrays are skipped. Only ".map" files are
                // excluded here, so "~lottie.js" files are downloaded for single-locale manifests.
                if (array.isJsonPrimitive()) {
                    String value = array.getAsString();
                    if (value.endsWith(".map")) {
                        continue;
                    }

                    if (key.equals("index.html")) {
                        indexFileName = value;
                    }

                    Log.CoreSvc.v(CLASS_NAME, "Add (single): " + value);
                    filesToDownload.add(value);
                }
            }
        }

        // A missing index name is only logged, so getIndexFileName can return null after
        // construction.
        if (indexFileName != null) {
            Log.CoreSvc.v(CLASS_NAME, "Success, located the index file name: " + indexFileName);
        } else {
            Log.CoreSvc.e(CLASS_NAME, "Failed! Unable to find the index file name");
        }

    }

    public String getIndexFileName() {
        return indexFileName;
    }

    /**
     * Returns the live set, so a caller that changes it also changes this manifest and the result
     * of isSame.
     */
    public Set<String> getFilesToDownload() {
        return filesToDownload;
    }

    public String getLocaleFileName() {
        return localeFileName;
    }

    /**
     * Two manifests count as the same when they have the same files, index file and locale file,
     * even if other parts of their JSON differ.
     */
    public boolean isSame(final ManifestContent slave) {

        if (this == slave) return true;
        if (slave == null) return false;

        return Objects.equals(filesToDownload, slave.filesToDownload)
                && Objects.equals(indexFileName, slave.indexFileName)
                && Objects.equals(localeFileName, slave.localeFileName);
    }

    public final JsonObject getFiles() {
        return getJsonObject("files");
    }

    /**
     * Returns null when "files" is missing or has nothing under "devices". getLocales follows the
     * same rule for "locales".
     */
    public final JsonObject getDevices() {
        final JsonObject files = getFiles();
        return files != null ? files.getAsJsonObject("devices") : null;
    }

    public final JsonObject getLocales() {
        final JsonObject files = getFiles();
        return files != null ? files.getAsJsonObject("locales") : null;
    }

}
