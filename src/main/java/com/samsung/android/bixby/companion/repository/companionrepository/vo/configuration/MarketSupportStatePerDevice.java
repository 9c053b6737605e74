/*
 * Pairs a service id with its marketplace status, and caches a list of such pairs in a private
 * shared preferences file. store writes the list as JSON together with the ordered service ids
 * taken from it. load parses that JSON back into a list. isServiceIdsChanged compares a set of
 * target devices' service ids against the stored ids to tell whether the cached list still fits.
 * All three static methods work through the single Cache instance, and a parse failure turns into
 * an empty list rather than an error.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.pref.StringTypeConverter;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Model for determining the marketplace support state for each device.
 */
public final class MarketSupportStatePerDevice {

    @Expose
    @SerializedName("serviceId")
    private String serviceId;

    @Expose
    @SerializedName("marketplaceStatus")
    private MarketplaceStatus status;

    public final String getServiceId() {
        return serviceId;
    }

    public final MarketplaceStatus getStatus() {
        return status;
    }

    public final void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public final void setStatus(MarketplaceStatus marketplaceStatus) {
        status = marketplaceStatus;
    }

    /**
     * Caches the market supported state per device.
     */
    public static final class Cache {

        private static final String PREFERENCE_FILE_NAME = "MarketSupportStatePerDevice";
        private static final String TAG = "MarketSupportStatePerDevice_Cache";
        private static final String PREFERENCE_MARKET_STATE = "MarketState";
        private static final String PREFERENCE_SERVICE_IDS = "ServiceIds";

        /**
         * Sole instance; the constructor is private, and the static methods reach the helpers
         * through it.
         */
        public static final Cache INSTANCE = new Cache();

        private Cache() {
        }

        private final SharedPreferences getSharedPreferences() {
            // Looked up from the application context on each call, so that context must be
            // available before any cache method runs.
            return BixbyCompanion.getAppContext().getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        }

        public static final boolean isServiceIdsChanged(List<? extends TargetDeviceInfo> targetDevices) {
            // Initial capacity only: the collection's size, or 10 for an iterable that is not a
            // collection.
            Collection<String> serviceIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(targetDevices, 10));
            Iterator<? extends TargetDeviceInfo> iterator = targetDevices.iterator();
            while (iterator.hasNext()) {
                serviceIds.add(iterator.next().getBixbyServiceId());
            }
            // Order matters, because list equality compares element by element. Devices with ids
            // [a, b] against stored [b, a] report a change, and so do lists of different length.
            // The ids here come from the devices, while store saves the ids from the status
            // entries. The cache therefore matches only when the entries were stored in the same
            // order as the devices are passed now.
            return !Intrinsics.areEqual(serviceIds, StringTypeConverter.stringToStringList(
                    Cache.INSTANCE.getSharedPreferences().getString(PREFERENCE_SERVICE_IDS, "")));
        }

        public static final Single<List<MarketSupportStatePerDevice>> load() {
            Cache cache = INSTANCE;
            LogBridge.debug(cache.TAG, "load");
            // Single.just takes a value that is already computed, so the preferences are read and
            // parsed during this call, not when a subscriber attaches. A missing entry falls back
            // to the empty-string default.
            Single<List<MarketSupportStatePerDevice>> result = Single.just(
                    cache.toMarketState(cache.getSharedPreferences().getString(cache.PREFERENCE_MARKET_STATE, "")));
            return result;
        }

        public static final void store(final List<MarketSupportStatePerDevice> marketSupportStateList) {
            Cache cache = INSTANCE;
            LogBridge.debug(cache.TAG, "store");

            // Both keys go through one editor, so the stored ids describe the stored JSON. apply
            // updates the in-memory values at once and writes them to disk in the background.
            SharedPreferences.Editor editor = cache.getSharedPreferences().edit();
            editor.putString(cache.PREFERENCE_MARKET_STATE, cache.fromMarketState(marketSupportStateList));
            ArrayList<String> serviceIds =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(marketSupportStateList, 10));
            Iterator<MarketSupportStatePerDevice> iterator = marketSupportStateList.iterator();
            while (iterator.hasNext()) {
                serviceIds.add(iterator.next().getServiceId());
            }
            editor.putString(cache.PREFERENCE_SERVICE_IDS, StringTypeConverter.stringListToString(serviceIds));
            editor.apply();
        }

        private final String fromMarketState(List<MarketSupportStatePerDevice> marketSupportStateList) {
            Gson gson = new Gson();
            // The anonymous subclass captures the generic list type for Gson. toMarketState uses
            // the same token, so a stored list reads back as the same type.
            Type collectionType = new TypeToken<List<? extends MarketSupportStatePerDevice>>() {
            }.getType();
            String json = gson.toJson(marketSupportStateList, collectionType);
            return json;
        }

        private final List<MarketSupportStatePerDevice> toMarketState(String json) {
            if (json == null) {
                return CollectionsKt.emptyList();
            }
            Gson gson = new Gson();
            // Without this token, Gson would build generic map objects instead of
            // MarketSupportStatePerDevice entries. The cast below would then hand out a list with
            // the wrong element type.
            Type marketSupportStateList = new TypeToken<List<? extends MarketSupportStatePerDevice>>() {
            }.getType();
            try {
                Object fromJson = gson.fromJson(json, marketSupportStateList);
                // Gson returns null for input that holds no JSON value, so that case also becomes
                // an empty list.
                if (fromJson == null) {
                    return CollectionsKt.emptyList();
                }
                return (List<MarketSupportStatePerDevice>) fromJson;
            } catch (JsonSyntaxException exception) {
                LogBridge.debugArgs(TAG, "toMarketState failed", exception.getMessage() == null ? "" : exception.getMessage());
                return CollectionsKt.emptyList();
            }
        }
    }
}
