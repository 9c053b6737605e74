/*
 * Turns the conversation records held in SummaryData into SummaryItem objects and supplies debug
 * endpoint lookups. getSummaryItems skips records without a conversationId and builds one item per
 * remaining map, copying most fields by key. Helpers fill the rest: the device name from Build,
 * the utterance split on colons into lines, errors from the last hour, and an on-device package
 * list. That list is computed once and cached in SummaryData, and later items reuse it while it
 * stays non-empty.
 */
package com.samsung.android.bixby.agent.common.summary;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class SummaryUtil {
    private static final Uri repositoryUri = Uri.parse(RepositoryProviderContract.localProviderUri);

    public static SummaryItem buildSummaryItem(Map<String, String> bundle) {
        // A missing or empty revision becomes "0", while other missing keys pass null to the
        // builder; the device model, errors and package list do not come from the map.
        return new SummaryItem.SummaryItemBuilder()
                .setBixbyClientVersion(bundle.get("bixbyVersion"))
                .setBixbyServiceVersion(bundle.get("bixbyServiceVersion"))
                .setBixbyWakeUpVersion(bundle.get("bixbyWakeupVersion"))
                .setCesHostName(bundle.get("cesHostName"))
                .setCanTypeId(bundle.get("canTypeId"))
                .setRevision(TextUtils.isEmpty(bundle.get("revision")) ? "0" : bundle.get("revision"))
                .setConversationId(bundle.get("conversationId"))
                .setRequestId(bundle.get("requestId"))
                .setUserId(bundle.get("userId"))
                .setServiceId(bundle.get("serviceId"))
                .setViewPortId(bundle.get("viewPortId"))
                .setStoreCountry(bundle.get("storeCountry"))
                .setDeviceModel(getDeviceName())
                .setUtterance(formatUtterance(bundle.get("utterance")))
                .setTimeZone(bundle.get("timeZone"))
                .setError(getRecentErrors())
                .setCapsuleId(bundle.get("capsuleId"))
                .setOnDeviceBixbyEngineVersion(bundle.get("onDeviceBixbyVersion"))
                .setOnDeviceBixbyPackageVersion(getLocaleInfo())
                .setTimeStamp(bundle.get("timeStamp"))
                .build();
    }

    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer acme with model X1 gives ACME X1, and with
        // model acme X1 the whole model is uppercased, also giving ACME X1.
        return model.startsWith(manufacturer) ? model.toUpperCase() : manufacturer.toUpperCase() + " " + model;
    }

    public static String getSlackUploadUrl() {
        // Each of the three getters looks up its named endpoint key for the server chosen by the
        // debug_server_pointing preference.
        return EndpointUtils.getEndpoint(SettingsDataManager.getStringPreference("debug_server_pointing"), "slack_upload_url");
    }

    public static String getSlackDevHookUrl() {
        return EndpointUtils.getEndpoint(SettingsDataManager.getStringPreference("debug_server_pointing"), "slack_hook_dev_url");
    }

    public static String getSlackHookUrl() {
        return EndpointUtils.getEndpoint(SettingsDataManager.getStringPreference("debug_server_pointing"), "slack_hook_url");
    }

    public static List<SummaryItem> getSummaryItems() {
        return SummaryData.INSTANCE.getSummaryStack().stream()
                .filter(map -> map.get("conversationId") != null)
                .map(SummaryUtil::buildSummaryItem)
                .collect(Collectors.toList());
    }

    public static boolean isDogfoodingDev() {
        return CommonUtils.isExternalFolderExists("/dogfooding_dev");
    }

    // Collects the errors recorded within the last hour.
    private static String getRecentErrors() {
        // Entries without a timeStamp are skipped; a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        final StringBuilder recentErrors = new StringBuilder();
        List<ConcurrentHashMap<String, String>> error_list = SummaryData.INSTANCE.getErrorList();
        for (ConcurrentHashMap<String, String> err : error_list) {
            String timeStamp = err.get("timeStamp");
            String errorName = err.get("errorName");
            String errorMsg = err.get("errorMsg");
            String errorCode = err.get("errorCode");
            if (!TextUtils.isEmpty(timeStamp)) {
                long ts = Long.parseLong(timeStamp);
                // An entry 3599999 ms old is kept and one 3600000 ms old is not; a future
                // timestamp gives a negative age and is kept.
                if (!((System.currentTimeMillis() - ts) >= 3600000L)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                    final String formattedTimeStamp = sdf.format(new Date(ts));
                    recentErrors.append("[").append(formattedTimeStamp).append("]").append("\n")
                            .append("error name (code): ").append(errorName).append(" (").append(errorCode).append(")").append("\n")
                            .append("error message: ").append(errorMsg).append("\n\n");
                }
            }
        }
        // Each entry ends with two newlines, which are trimmed from the final text; with no recent
        // entry the fixed fallback message is returned.
        return !TextUtils.isEmpty(recentErrors) && recentErrors.length() > 2 ? recentErrors.substring(0, recentErrors.length() - 2) : "no error in 1 hour";
    }

    private static String formatUtterance(final String utterance) {
        // Example: a:b:c yields a, b and c on separate lines, and null yields an empty string;
        // split drops trailing empty parts, so a:b: gives two lines.
        String[] parts = utterance != null ? utterance.split(":") : null;
        final StringBuilder formatted = new StringBuilder();
        if (parts != null) {
            for (int i = 0; i < parts.length; i++) {
                formatted.append(parts[i]);
                if (i < parts.length - 1) {
                    formatted.append("\n");
                }
            }
        }
        return formatted.toString();
    }

    private static String getLocaleInfo() {
        // A non-empty cached list skips the scan, so language installs made after the first
        // computation do not show until the cache is replaced.
        String cachedPackages = SummaryData.INSTANCE.getOnDeviceBixbyPackages();
        if (!TextUtils.isEmpty(cachedPackages)) {
            LogModule.CoreSvc.debug("SummaryUtil", "setValue with cachedPackage");
            return cachedPackages;
        }
        final Map<String, String> mergedPackages = new LinkedHashMap<>();
        // For each language package whose language is installed, every entry of getPackageVersions
        // is put into the map; a repeated key keeps its first position and takes the latest value.
        OnDevicePackageManager.getInstance().getLanguagePackages().forEach(languagePackage -> {
            String languageCode = languagePackage.getLanguage().getLanguageCode();
            if (OnDevicePackageManager.getInstance().isLanguageInstalled(languageCode)) {
                for (Map.Entry<String, String> entry : OnDevicePackageManager.getInstance().getPackageVersions().entrySet()) {
                    mergedPackages.put(entry.getKey(), entry.getValue());
                }
            }
        });
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry2 : mergedPackages.entrySet()) {
            sb.append(entry2.getKey()).append(": ").append(entry2.getValue()).append("\n");
        }
        // Removes the trailing newline. An empty map leaves an empty string, which is cached but
        // still triggers a rescan on the next call.
        if (!TextUtils.isEmpty(sb)) {
            sb.setLength(sb.length() - 1);
        }
        SummaryData.INSTANCE.setOnDeviceBixbyPackages(sb.toString());
        return sb.toString();
    }
}
