/*
 * Loads conversation history a page at a time. getConversationHistory fetches the device list
 * once, while deviceMap is empty. It then requests up to 20 histories, passing lastStartTime as
 * the cursor, maps them through HistoryListMapper and stores the rows in currentList. The mapper
 * moves lastStartTime through updateLastStartTime, so each call continues from where the previous
 * mapping left off, and calls need to run one after another. A page shorter than 20 sets
 * lastHistoryLoaded.
 */
package com.samsung.android.bixby.companion.history;

import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.member.history.ConversationHistoryDataSource;
import com.samsung.android.bixby.companion.repository.settings.DeviceRepository;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.DeletionState;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryList;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.bridge.LogBridge;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HistoryModel {
    private static final String TAG = "HistoryModel";
    /**
     * A page with fewer records than this marks the end of the history.
     */
    private static final int PAGING_LIMITATION = 20;

    public static final Companion COMPANION = new Companion(null);

    private final DeviceRepository settingRepository;
    private final ConversationHistoryDataSource historyRepository;

    /**
     * Keyed by device serviceId and shared with the mapper for device lookups. It is replaced as a
     * whole by storeDeviceMap.
     */
    private final Map<String, Device> deviceMap;
    /**
     * Null until the first page succeeds. The mapper reads it to decide whether the first
     * conversation needs a Date row.
     */
    private List<HistoryItem> currentList;
    /**
     * Starts at the construction time and moves to each mapped conversation's first timestamp
     * minus 1.
     */
    private long lastStartTime;
    /**
     * Once set, this flag is never reset.
     */
    private boolean lastHistoryLoaded;
    public HistoryModel() {
        settingRepository = RepositoryProvider.getMemberRepository();
        historyRepository = RepositoryProvider.getConversationHistoryRepository();
        deviceMap = new LinkedHashMap<>();
        lastStartTime = System.currentTimeMillis();
    }

    private final Single<Map<String, Device>> requestDeviceList(final String serviceId) {
        Single<Map<String, Device>> deviceSource = settingRepository.getDevices(false)
                .map(HistoryModel::associateByServiceId)
                .doOnSuccess(this::storeDeviceMap);

        // doOnSuccess fills deviceMap before the value reaches the flatMap in
        // getConversationHistory, so the mapper sees the new devices.
        Intrinsics.checkNotNullExpressionValue(deviceSource, "settingRepository.getDeviceList(false)\n            .map { it.associateBy { device -> device.serviceId } }\n            .doOnSuccess {\n                deviceMap.clear()\n                deviceMap.putAll(it)\n            }");
        return deviceSource;
    }

    /**
     * requestDeviceResult is ignored. The device step only orders this fetch after the device map
     * is ready.
     */
    private final SingleSource<HistoryList> requestHistory(final String serviceId, Object requestDeviceResult) {
        // lastStartTime is read when the flatMap runs, that is, after the device step and at
        // subscription time.
        SingleSource<HistoryList> historyListSource = historyRepository.fetchHistory(serviceId, PAGING_LIMITATION, lastStartTime, 0L);
        return historyListSource;
    }

    private final List<HistoryItem> toHistoryItems(final String serviceId, HistoryList histories) {
        int size = histories.getHistoryList().size();
        LogBridge.info(TAG, Intrinsics.stringPlus("success size: ", size));

        // For example, 13 records mark the end. Exactly 20 records do not, and the next call may
        // then return an empty page.
        if (size < PAGING_LIMITATION) {
            setLastHistoryLoaded();
        }

        // An empty page yields an empty list, which doOnSuccess then stores as currentList.
        return size == 0 ? CollectionsKt.emptyList() :
                HistoryListMapper.toConversationHistoryList(histories, currentList, deviceMap, serviceId, lastStartTime, timestamp -> {
                    updateLastStartTime(timestamp);
                    return Unit.INSTANCE;
                });
    }

    private final void storeCurrentList(List<HistoryItem> items) {
        currentList = items;
    }

    private static Map<String, Device> associateByServiceId(List<? extends Device> devices) {
        Intrinsics.checkNotNullParameter(devices, "it");

        // The capacity comes from the list size through Kotlin's mapCapacity, with a floor of 16.
        // For example, 30 devices give 41.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(devices, 10)), 16);
        Map<String, Device> map = new LinkedHashMap<>(capacity);
        Iterator<? extends Device> iterator = devices.iterator();

        while (iterator.hasNext()) {
            Device device = iterator.next();
            // When two devices share a serviceId, the later one replaces the earlier.
            map.put(device.getServiceId(), device);
        }

        return map;
    }

    private void storeDeviceMap(Map<String, ? extends Device> devices) {
        // Clearing first drops devices that no longer appear in the fetched list.
        deviceMap.clear();
        deviceMap.putAll(devices);
    }

    /**
     * Passes through to the repository. It leaves currentList, the cursor and the end flag
     * unchanged.
     */
    public final Single<DeletionState> deleteConversationHistory(String serviceId, boolean deleteAll, List<Long> delTsList) {
        Single<DeletionState> deletion = this.historyRepository.deleteHistory(serviceId, deleteAll, delTsList);
        Intrinsics.checkNotNullExpressionValue(deletion, "historyRepository.deleteConversationHistory(serviceId, deleteAll, delTsList)");
        return deletion;
    }

    private final void setLastHistoryLoaded() {
        this.lastHistoryLoaded = true;
    }

    public final boolean isLastHistoryLoaded() {
        return this.lastHistoryLoaded;
    }

    public final Single<List<HistoryItem>> getConversationHistory(final String serviceId) {
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Single<?> requestDevice;
        // If the fetched list is empty, the map stays empty and the next call fetches devices
        // again.
        if (deviceMap.isEmpty()) {
            requestDevice = requestDeviceList(serviceId);
        } else {
            // Holds a placeholder value that the history request ignores.
            Single<?> pendingValue = Single.just(!deviceMap.isEmpty());
            Intrinsics.checkNotNullExpressionValue(pendingValue, "{\n            Single.just(deviceMap.any())\n        }");
            requestDevice = pendingValue;
        }

        Single<List<HistoryItem>> finalResult = requestDevice
                .flatMap(it -> this.requestHistory(serviceId, it))
                .map(histories -> this.toHistoryItems(serviceId, histories))
                .doOnSuccess(this::storeCurrentList);
        Intrinsics.checkNotNullExpressionValue(finalResult, "requestDevice.flatMap {\n            historyRepository.getConversationHistoryList(\n                serviceId,\n                PAGING_LIMITATION,\n                lastStartTime,\n                0L\n            )\n        }.map { histories ->\n            val size: Int = histories.historyList.size\n            Logger.i(TAG, \"success size: $size\")\n            if (size < PAGING_LIMITATION) {\n                setLastHistoryLoaded()\n            }\n            return@map if (size == 0) {\n                emptyList()\n            } else {\n                histories.toConversationHistoryList(\n                    currentList,\n                    deviceMap,\n                    serviceId,\n                    lastStartTime,\n                    this::updateLastStartTime\n                )\n            }\n        }.doOnSuccess {\n            currentList = it\n        }");
        return finalResult;
    }

    private final void updateLastStartTime(long timestamp) {
        // For example, a conversation starting at 1000 sets the cursor to 999.
        lastStartTime = timestamp - 1L;
    }

    /**
     * Holds no state; the constructor taking the marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
