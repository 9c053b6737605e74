/*
 * Produces a live list of capsule categories for a device and sends preferred-capsule updates one
 * at a time. executeWith resets the queue and caches and then, once the device arrives, combines
 * three repository sources: removable capsule ids, the user's current category choices and the
 * category list. After all three have emitted, a new list is built whenever any of them emits.
 * enqueueRequest adds (categoryId, capsuleId) pairs to a queue, and the completion of each update,
 * successful or not, takes the next pair, so updates go out in order.
 */
package com.samsung.android.bixby.preferred;

import android.text.TextUtils;
import android.util.Pair;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.common.vo.capsule.service.CapsuleDisplayItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.Category;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CategoryList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategory;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenPreferredCapsuleStreamUseCase
        extends BasePreferredCapsuleUseCase<BasePreferredCapsuleUseCase.RequestParams, Observable<List<CapsuleCategory>>> {
    private static final String LOG_TAG = "OpenPreferredCapsuleStreamUseCase";
    /**
     * FIFO queue of (categoryId, capsuleId) pairs, guarded by synchronized(this), holding at most
     * one pair per category.
     */
    private final List<Pair<String, String>> pendingRequests = new ArrayList<>();
    /**
     * Maps categoryId to the capsuleId last returned by the user-categories source, replaced
     * wholesale on each emission.
     */
    private final Map<String, String> retrievedCapsuleCache = new HashMap<>();
    /**
     * Maps categoryId to the last non-empty capsule id passed through enqueueRequest.
     */
    private final Map<String, String> requestedCapsuleCache = new HashMap<>();

    private void cacheUserCategories(List<UserCategory> userCategories) {
        // Cleared first, so entries from an earlier emission never survive; a null list leaves the
        // cache empty.
        retrievedCapsuleCache.clear();
        if (userCategories == null) {
            return;
        }
        for (UserCategory each : userCategories) {
            retrievedCapsuleCache.put(each.getCategoryId(), each.getCapsuleId());
        }
    }

    private Observable<List<UserCategory>> fetchUserCategories(TargetDeviceInfo device) {
        // doOnNext refreshes the cache on every emission, before the combiner sees the same list.
        return getUserRepository().getUserCategories(true,
                new CategoryFetchRequestBody(null, device))
                .doOnNext(this::cacheUserCategories);
    }

    /**
     * Emits once, so in the combiner this list stays the same while the other two sources keep
     * emitting.
     */
    private Single<List<CategoryList>> fetchCategoryList(
            TargetDeviceInfo device) {
        return getServiceRepository().getCategoryList(
                null,
                null,
                Collections.singletonList(device));
    }

    private Observable<List<String>> fetchCapsuleIds(String deviceId) {
        return getUserRepository().getRemovableCapsuleIds(deviceId);
    }

    // Keeps only categories that offer at least two of the given capsules.
    private ObservableSource<List<CapsuleCategory>> buildCategories(Device device) {
        return Observable.combineLatest(
                fetchCapsuleIds(device.getBixbyLocale()),
                fetchUserCategories(new TargetDeviceInfo(device)),
                fetchCategoryList(new TargetDeviceInfo(device)).toObservable(),
                (capsuleIds, userCategories, categoryLists) -> {
                    final List<CapsuleCategory> categories = new ArrayList<>();
                    // Only the first CategoryList is read; an empty result or a null category list
                    // yields an empty list rather than an error.
                    if (categoryLists.isEmpty()) {
                        return categories;
                    }
                    List<Category> categoryList = categoryLists.get(0).getCategoryList();
                    if (categoryList == null) {
                        return categories;
                    }

                    // Later entries with the same category id overwrite earlier ones. A category
                    // with no entry gets a null capsule id, and so no default.
                    Map<String, String> selections = new HashMap<>();
                    for (UserCategory each : userCategories) {
                        selections.put(each.getCategoryId(), each.getCapsuleId());
                    }

                    for (Category category : categoryList) {
                        List<CapsuleDisplayItem> items = category.getCapsuleDisplayList();
                        if (items == null) {
                            continue;
                        }

                        // For example, display items A, B, C with removable ids containing A and C
                        // give valid [A, C], which is kept because it has two items, while
                        // candidates [A, B, C] become allCapsules. With only A valid, the category
                        // would be skipped.
                        List<CapsuleItem> candidates = CapsuleItem.fromDisplayItems(items);
                        List<CapsuleItem> valid = new ArrayList<>();
                        for (final CapsuleItem item : candidates) {
                            if (capsuleIds.contains(item.getId())) {
                                valid.add(new CapsuleItem(item));
                            }
                        }

                        if (valid.size() < 2) {
                            continue;
                        }

                        List<String> utterances = category.getUtteranceList();
                        String utterance =
                                utterances == null || utterances.isEmpty() ? "" : utterances.get(0);
                        // The default is looked up only among valid, so a selection outside them
                        // leaves the category without a default.
                        categories.add(
                                new CapsuleCategory(category.getCategoryId(), category.getName(),
                                        utterance, selections.get(category.getCategoryId()), valid,
                                        candidates));
                    }
                    return categories;
                });
    }

    // Sends the oldest pending request; an empty capsule id falls back to a cached one.
    private void processNextRequest() {
        Pair<String, String> pending = null;
        synchronized (this) {
            if (!pendingRequests.isEmpty()) {
                pending = pendingRequests.remove(0);
            }
        }

        if (pending == null) {
            LogBridge.info(LOG_TAG, "No more request to handle.");
            return;
        }

        String categoryId = pending.first;
        String capsuleId = pending.second;
        // A non-empty id is a user choice: it is sent with requested true and remembered for the
        // category. An empty or null id is sent with requested false, using the last remembered
        // choice or else the id from the user categories. For example, after ("c1", "x") was sent,
        // ("c1", "") resends "x" with false.
        boolean requested = (capsuleId != null && !capsuleId.isEmpty());
        if (!requested) {
            capsuleId = requestedCapsuleCache.get(categoryId);
            LogBridge.info(LOG_TAG, "Reuse capsule id from requested cache - " + capsuleId);
            if (TextUtils.isEmpty(capsuleId)) { // Fall back to the capsule id retrieved with the user categories.
                capsuleId = retrievedCapsuleCache.get(categoryId);
                LogBridge.info(LOG_TAG, "Reuse capsule id from retrieved cache - " + capsuleId);
            }
        } else {
            requestedCapsuleCache.put(categoryId, capsuleId);
        }

        // When no source yields an id, the pair is dropped after a warning and no request goes
        // out.
        if (TextUtils.isEmpty(capsuleId)) {
            LogBridge.warnArgs(LOG_TAG,
                    "Unable to get capsule id to clear preferred capsule of category(%s)",
                    categoryId);
            return;
        }

        TargetDeviceInfo deviceInfo = new TargetDeviceInfo(getDevice());

        sendCategoryUpdate(categoryId, capsuleId, requested, deviceInfo);
    }

    /**
     * The error goes no further, and the queue moves on just as it does on success.
     */
    private void onUpdateError(Throwable error) {
        processNextRequest();
    }

    private void sendCategoryUpdate(String categoryId, String capsuleId, boolean requested,
                                    TargetDeviceInfo deviceInfo) {
        LogBridge.warnArgs(LOG_TAG, "updateActual(%s, %s, %b)",
                categoryId, capsuleId, requested);
        // processNextRequest is passed as the continuation here, so the next queued request goes
        // out from this call chain rather than from enqueueRequest.
        getUserRepository().updateUserCategory(categoryId, capsuleId,
                new CategoryUpdateRequestBody(requested, deviceInfo))
                .subscribe(this::processNextRequest, this::onUpdateError);
    }

    /**
     * Empties the queue and both caches so a new stream starts without earlier requests or
     * choices.
     */
    private void clearCaches() {
        synchronized (this) { pendingRequests.clear(); }
        retrievedCapsuleCache.clear();
        requestedCapsuleCache.clear();
    }

    @Override
    protected Observable<List<CapsuleCategory>> executeWith(final RequestParams params,
                                                   Single<Device> observable) {
        // Runs when executeWith is called, not on subscription, so pending pairs are dropped even
        // if the returned stream is never subscribed.
        clearCaches();

        return observable.flatMapObservable(this::buildCategories);
    }

    // Replaces any pending request for the same category; starts processing if the queue was empty.
    public void enqueueRequest(String categoryId, String capsuleId) {
        // The device is set only after an execute stream has received it, so pairs enqueued before
        // that are discarded.
        if (getDevice() == null) {
            LogBridge.error(LOG_TAG, "Invalid state. Ignore.");
            return;
        }

        boolean hasPending = false;
        synchronized (this) {
            // Measured before this pair is added. If the queue was empty, processNextRequest runs
            // on the caller's thread; otherwise the running chain reaches this pair. Replacing a
            // pair moves its category to the end, so [(c1, x), (c2, y)] plus (c1, z) gives [(c2,
            // y), (c1, z)].
            hasPending = pendingRequests.size() > 0;
            for (Pair<String, String> each : pendingRequests) {
                if (each.first.equals(categoryId)) {
                    pendingRequests.remove(each);
                    break;
                }
            }
            pendingRequests.add(new Pair<>(categoryId, capsuleId));
        }
        if (!hasPending) {
            processNextRequest();
        }
        LogBridge.warnArgs(LOG_TAG, "enqueueRequest(%s, %s) - %b",
                categoryId, capsuleId, hasPending);
    }
}
