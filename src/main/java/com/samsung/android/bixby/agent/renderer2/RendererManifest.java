/*
 * Parses renderer manifest JSON into the file names to download, the index file and the locale
 * file. The constructor parses at once, and the results are read only through the getters.
 * isContentEqual compares two manifests by those results rather than by the raw JSON. Parsing
 * needs both files.devices and files.locales; if either is missing, the set stays empty and
 * ContentLoader rejects the manifest as having no files.
 */
package com.samsung.android.bixby.agent.renderer2;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.misc.JsonWrapper;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class RendererManifest extends JsonWrapper {
    /**
     * Filled only by parseManifest. getFileNames returns this same instance, so callers share it.
     */
    private final Set<String> files = new HashSet<>();
    private String indexFile = null;
    private String localeFile = null;

    public RendererManifest(String rawJsonData, String locale) {
        super(rawJsonData);
        parseManifest(locale);
    }

    private JsonObject getDevicesNode() {
        JsonObject devicesNode = null;
        JsonObject filesNode = getFilesNode();
        if (filesNode != null) {
            devicesNode = filesNode.getAsJsonObject("devices");
        }
        return devicesNode;
    }

    private JsonObject getFilesNode() {
        return getChild("files");
    }

    private JsonObject getLocalesNode() {
        JsonObject localesNode = null;
        JsonObject filesNode = getFilesNode();
        if (filesNode != null) {
            localesNode = filesNode.getAsJsonObject("locales");
        }
        return localesNode;
    }

    /**
     * Uses devices.<client name>, falling back to devices.default, and adds every value whose key
     * isn't a source map, ~lottie.js or ~actions.js; the value under "index.html" becomes the
     * index file. Then locales.<locale>, or locales.default, supplies the locale file, which is
     * also added to the set. For example, {"index.html":"i.1a.html","app.js.map":"m"} yields files
     * {i.1a.html} and index i.1a.html.
     */
    private void parseManifest(String locale) {
        JsonObject devicesNode = getDevicesNode();
        JsonObject localeNode = getLocalesNode();

        if (devicesNode != null && localeNode != null) {
            LogModule.CoreSvc.debug("JsonDataWrapper",
                    "Reading a multi-locale renderer manifest");
            JsonObject filesNode = devicesNode.getAsJsonObject(DeviceInfoUtils.getBixbyClientName());

            if (filesNode == null) { // if the field is absent, use default fields
                filesNode = devicesNode.getAsJsonObject("default");
            }

            for (String key : filesNode.keySet()) {
                String fileName = filesNode.get(key).getAsString();

                // skip source maps and the lottie/actions scripts
                if (fileName != null &&
                        !key.endsWith(".map") &&
                        !key.endsWith("~lottie.js") &&
                        !key.endsWith("~actions.js")) {
                    files.add(fileName);

                    if (key.equals("index.html")) {
                        indexFile = fileName;
                    }
                }
            }

            // The locale is matched by exact key; a missing key falls through to the "default"
            // entry.
            localeFile = localeNode.has(locale)
                    ? localeNode.get(locale).getAsString()
                    : null;
            LogModule.CoreSvc.verbose("JsonDataWrapper", "Locale filename: " + localeFile);
            if (localeFile == null) {
                localeFile = localeNode.has("default") ? localeNode.get("default").getAsString() : null;
            }
            if (localeFile != null) {
                files.add(localeFile);
                LogModule.CoreSvc.verbose("JsonDataWrapper",
                        "Success, located the locale file name: " +
                                localeFile);
            } else {
                LogModule.CoreSvc.error("JsonDataWrapper",
                        "Failed! Unable to find the locale file name");
            }
        }

        // The index is set only inside the devices branch, so a manifest missing either node
        // always logs this error.
        if (indexFile != null) {
            LogModule.CoreSvc.verbose("JsonDataWrapper", "Success, located the index file name: " + indexFile);
        } else {
            LogModule.CoreSvc.error("JsonDataWrapper", "Failed! Unable to find the index file name");
        }
    }

    public Set<String> getFileNames() {
        return files;
    }

    public String getIndexFileName() {
        return indexFile;
    }

    public String getLocaleFileName() {
        return localeFile;
    }

    /**
     * Equal when both are the same instance, or when the file set, index name and locale name all
     * match; null gives false, and other JSON fields are ignored.
     */
    boolean isContentEqual(RendererManifest other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        return Objects.equals(files, other.files)
                && Objects.equals(indexFile, other.indexFile)
                && Objects.equals(localeFile, other.localeFile);
    }
}
