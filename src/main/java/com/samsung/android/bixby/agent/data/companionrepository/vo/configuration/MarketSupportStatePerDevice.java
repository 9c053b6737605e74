/*
 * Pairs a service id with its MarketplaceStatus, and the nested Cache keeps the last list of such
 * pairs in the app's private SharedPreferences. store writes the list as Gson JSON together with a
 * second JSON list of just the service ids. load reads the first entry back, and
 * isServiceIdsChanged compares the second entry with the ids of a new set of target devices. Both
 * keys live in one preference file opened through NetUtils' application context.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MarketSupportStatePerDevice {

    @Expose
    @SerializedName("serviceId")
    private String serviceId;

    @Expose
    @SerializedName("marketplaceStatus")
    private MarketplaceStatus status;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public MarketplaceStatus getStatus() {
        return status;
    }

    public void setStatus(MarketplaceStatus status) {
        this.status = status;
    }

    public static class Cache {

        private static final String TAG = "MarketSupportStatePerDevice_Cache";

        private static final String PREFERENCE_FILE_NAME = "MarketSupportStatePerDevice";
        private static final String PREFERENCE_MARKET_STATE = "MarketState";
        private static final String PREFERENCE_SERVICE_IDS = "ServiceIds";

        /**
         * Reads preferences when load is called, not when the Single is subscribed, because
         * Single.just receives an already computed list; an empty or unparsable entry yields an
         * empty list.
         */
        public static Single<List<MarketSupportStatePerDevice>> load() {
            LogModule.Repository.debug(TAG, "load");
            return Single.just(toMarketState(
                    getSharedPreferences().getString(PREFERENCE_MARKET_STATE, "")));
        }

        /**
         * items must not be null: items.stream() would throw after the state was put but before
         * apply(), so nothing is written. apply() updates memory at once and writes to disk in the
         * background.
         */
        public static void store(List<MarketSupportStatePerDevice> items) {
            LogModule.Repository.debug(TAG, "store");
            SharedPreferences sharedPreferences = getSharedPreferences();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PREFERENCE_MARKET_STATE, fromMarketState(items));
            List<String> serviceIds = items.stream()
                    .map(MarketSupportStatePerDevice::getServiceId)
                    .collect(Collectors.toList());
            editor.putString(PREFERENCE_SERVICE_IDS, StringTypeConverter.toJson(serviceIds));
            editor.apply();
        }

        // Compares the service ids of the given devices with the ones stored by store().
        public static boolean isServiceIdsChanged(List<TargetDeviceInfo> items) {
            // Comparison follows list equality, so order and duplicates count: stored [a, b]
            // against devices with ids [b, a] or [a, b, b] reports a change.
            List<String> newServiceIds = items.stream()
                    .map(TargetDeviceInfo::getBixbyServiceId)
                    .collect(Collectors.toList());
            SharedPreferences sharedPreferences = getSharedPreferences();
            String oldServiceIds = sharedPreferences.getString(PREFERENCE_SERVICE_IDS, "");
            return !newServiceIds.equals(StringTypeConverter.toStringList(oldServiceIds));
        }

        private static SharedPreferences getSharedPreferences() {
            return NetUtils.getAppContext()
                    .getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        }

        private static List<MarketSupportStatePerDevice> toMarketState(String jsonStr) {
            if (jsonStr == null || jsonStr.isEmpty()) {
                return Collections.emptyList();
            }
            Gson serializer = new Gson();
            // The anonymous TypeToken keeps the element type, so Gson builds
            // MarketSupportStatePerDevice objects rather than generic maps.
            Type marketStateType = (new TypeToken<List<MarketSupportStatePerDevice>>() {}).getType();
            try {
                return serializer.fromJson(jsonStr, marketStateType);
            } catch (JsonSyntaxException e) {
                LogModule.Repository.error(TAG, "toMarketState failed", e.getMessage());
                return Collections.emptyList();
            }
        }

        private static String fromMarketState(List<MarketSupportStatePerDevice> items) {
            Gson serializer = new Gson();
            Type MarketStateType = (new TypeToken<List<MarketSupportStatePerDevice>>() {}).getType();
            // Using the same list type as toMarketState keeps the stored text readable by it.
            return serializer.toJson(items, MarketStateType);
        }

        private Cache() {}
    }
}
