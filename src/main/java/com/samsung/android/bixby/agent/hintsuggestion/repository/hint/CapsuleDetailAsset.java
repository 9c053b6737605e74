/*
 * Keeps a map from capsule id to display item for a list of capsule ids. The constructor first
 * loads the cached map from ConfigPreference, so lookups work at once, and then starts a
 * background fetch. When the fetched items arrive, a new map keyed by item id replaces the field
 * and is saved back to the cache. updateCapsuleIds swaps in a new id list, empties the current map
 * and fetches again.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.hint;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplayItem;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.hintsuggestion.repository.ConfigPreference;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;

public final class CapsuleDetailAsset {
    private HashMap<String, CapsuleDisplayItem> capsuleDetailMap = new HashMap();

    private final ConfigPreference configPreference;

    /**
     * These ids are what the next fetch asks for. updateCapsuleIds replaces them.
     */
    private List<String> capsuleIds;

    public static final CapsuleDetailAsset.CapsuleDetailAssetCompanion companion = new CapsuleDetailAsset.CapsuleDetailAssetCompanion(null);

    public CapsuleDetailAsset(List<String> capsuleIds, ConfigPreference configPreference) {
        super();
        this.capsuleIds = capsuleIds;
        this.configPreference = configPreference;
        String TAG = "CapsuleDetailAsset";
        LogModule.HintSuggestion.debug(TAG, "init");
        // The cache is read before the fetch starts. Until the fetch callback swaps the map,
        // getCapsuleDisplayItem answers from cached data.
        this.loadCachedCapsuleDisplay();
        this.loadCapsuleDisplay();
    }

    private void loadCachedCapsuleDisplay() {
        String TAG = "CapsuleDetailAsset";
        LogModule.HintSuggestion.debug(TAG, "loadCachedCapsuleDisplay");
        HashMap capsuleDetailMapCache = this.configPreference.getCapsuleDetailMap();
        // The map returned by the preference store becomes the live map. With
        // SuggestionConfigPreference, an empty store gives an empty map.
        this.capsuleDetailMap = capsuleDetailMapCache;
    }

    private void loadCapsuleDisplay() {
        String TAG = "CapsuleDetailAsset";
        LogModule.HintSuggestion.debug(TAG, "loadCapsuleDisplay");

        try {
            // Fetched items go into a fresh map, not the live field, so readers keep the old
            // entries until the whole batch is in.
            final HashMap capsuleDetailMapInternal = new HashMap();

            // The fetch runs on RxJava's io scheduler. The catch only sees errors thrown while
            // setting up the call; errors from the fetch itself reach onCapsuleDisplayError.
            ServiceLocator.getDeviceInfo()
                    .fetchCapsuleDisplayItems(this.capsuleIds)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe((items) -> onCapsuleDisplayLoaded(this, capsuleDetailMapInternal, items), error -> onCapsuleDisplayError(error));
        } catch (Exception throwable) {
            String TAG1 = "CapsuleDetailAsset";
            LogModule.HintSuggestion.error(TAG1, "loadCapsuleDisplay is failed " + throwable.getMessage());
        }
    }

    /**
     * Keys the map by getId(). With duplicate ids the later item wins: two items with id "a" leave
     * only the second one.
     */
    private static final void onCapsuleDisplayLoaded(CapsuleDetailAsset asset, final HashMap capsuleDetailMapInternal, List items) {
        Iterable displayItems = (Iterable) items;

        for (Object element : displayItems) {
            CapsuleDisplayItem it = (CapsuleDisplayItem) element;
            String id = it.getId();
            capsuleDetailMapInternal.put(id, it);
        }

        // The field is swapped only after the loop finishes. The same map is then saved, so the
        // next construction starts from it.
        asset.capsuleDetailMap = capsuleDetailMapInternal;
        asset.configPreference.saveCapsuleDetailMap(capsuleDetailMapInternal);
    }

    private static final void onCapsuleDisplayError(Throwable throwable) {
        String TAG = "CapsuleDetailAsset";
        LogModule.HintSuggestion.error(TAG, "loadCapsuleDisplay is failed " + throwable + ".message");
    }

    /**
     * Returns null when no entry has this id, for example after updateCapsuleIds has cleared the
     * map and before the new fetch has delivered.
     */
    public final CapsuleDisplayItem getCapsuleDisplayItem(String capsuleId) {
        return this.capsuleDetailMap.get(capsuleId);
    }

    public final void updateCapsuleIds(List<String> capsuleIds) {
        this.capsuleIds = capsuleIds;
        // Clears the current map instance in place. Lookups return null until the callback
        // installs the new map; the saved cache is not touched here.
        this.capsuleDetailMap.clear();
        this.loadCapsuleDisplay();
    }

    public static final class CapsuleDetailAssetCompanion {
        private CapsuleDetailAssetCompanion() {
        }

        public CapsuleDetailAssetCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
