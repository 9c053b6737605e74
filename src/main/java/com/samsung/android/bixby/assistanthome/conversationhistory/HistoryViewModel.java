/*
 * Loads conversation history from HistoryModel and publishes the rows as LiveData for the history
 * screen, skipping overlapping calls. loadItems subscribes on the io scheduler and turns each
 * repository record into either a DateHeaderItem or a HistoryItem. Each published batch is added
 * to the rows already published, so observers receive the whole list so far. The loading flag
 * blocks a second load while one runs, isComplete stops loads once the repository reports its last
 * history loaded, and subscriptions are disposed when the ViewModel is cleared.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.util.DateFormatUtils;
import com.samsung.android.bixby.companion.history.HistoryModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class HistoryViewModel extends AndroidViewModel {

    private MutableLiveData<List<HistoryEntry>> items = new MutableLiveData<>();
    /**
     * Every row published so far, across all loads; guarded by its own lock because results arrive
     * on a background thread.
     */
    private final List<HistoryEntry> publishedItems = new ArrayList<>();
    private HistoryModel repository = new HistoryModel();
    /**
     * Set before subscribing and cleared when a load posts or finishes, so a call made in between
     * returns at once.
     */
    private boolean loading = false;
    private CompositeDisposable disposables;

    public HistoryViewModel(final Application application) {
        super(application);
        LogModule.AssiHome.info("HistoryViewModel", "constructor HistoryViewModel");
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LogModule.AssiHome.info("HistoryViewModel", "onCleared()");
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public LiveData<List<HistoryEntry>> getItems() {
        return items;
    }

    boolean isComplete() {
        return repository.isLastHistoryLoaded();
    }

    /**
     * Each call fetches the next batch for ownerId; results are posted from a background thread,
     * and observers run later on the main thread.
     */
    public void loadItems(Context context, String ownerId) {
        if (isComplete()) {
            LogModule.AssiHome.info("HistoryViewModel", "already complete loading");
            return;
        }
        if (loading) {
            LogModule.AssiHome.info("HistoryViewModel", "skip - while loading");
            return;
        }
        loading = true;
        try {
            disposables.add(
                repository.getConversationHistory(ownerId)
                    .doOnSubscribe(disposable -> markLoading(disposable))
                    .doFinally(() -> clearLoading())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(localItems -> onItemsLoaded(context, localItems),
                        throwable -> onLoadFailed(throwable))
            );
        } catch (NullPointerException ignore) {
            // An NPE while building the chain posts the rows already held, unchanged, and clears
            // the loading flag without starting a load.
            publishItems(Collections.emptyList());
        }
    }

    private void markLoading(final Disposable disposable) {
        loading = true;
    }

    private void clearLoading() {
        loading = false;
    }

    private void onItemsLoaded(Context context, List<com.samsung.android.bixby.companion.history.HistoryItem> localItems) {
        // An empty result still posts, so observers get the list even when nothing new arrived.
        if (localItems.isEmpty()) {
            publishItems(Collections.emptyList());
        } else {
            List<HistoryEntry> historyItems = buildItems(context, localItems);
            publishItems(historyItems);
        }
    }

    /**
     * A failed load posts the rows already held, unchanged.
     */
    private void onLoadFailed(Throwable throwable) {
        LogModule.AssiHome.error("HistoryViewModel", throwable.getMessage());
        publishItems(Collections.emptyList());
    }

    private void publishItems(List<HistoryEntry> items) {
        List<HistoryEntry> itemsCopy;
        synchronized (publishedItems) {
            // Pages are gathered here; observers get a fresh copy each time
            publishedItems.addAll(items);
            itemsCopy = new ArrayList<>(publishedItems);
        }
        // postValue hands the copy to the main thread; if several are posted before it runs, only
        // the last reaches observers.
        this.items.postValue(itemsCopy);
        // Cleared here as well, so a new load may start before doFinally runs.
        loading = false;
    }

    private List<HistoryEntry> buildItems(Context context, List<com.samsung.android.bixby.companion.history.HistoryItem> localItems) {
        return localItems.stream()
                .map(item -> convertItem(context, item))
                .collect(Collectors.toList());
    }

    private HistoryEntry convertItem(Context context, com.samsung.android.bixby.companion.history.HistoryItem item) {
        return buildItem(context, item);
    }

    /**
     * A date record becomes a header labelled from its first timestamp, and any other record
     * becomes a history row. Both paths read element 0 of the timestamps, so a record needs at
     * least one.
     */
    private HistoryEntry buildItem(Context context, com.samsung.android.bixby.companion.history.HistoryItem item) {

        if (item.getItemType() == com.samsung.android.bixby.companion.history.HistoryItemType.Date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.getTimestamps().get(0));
            return new DateHeaderItem(context, calendar);
        }

        List<HistoryItem.Utterance2> utterances =
                item.getCommandList().stream().map(command -> new HistoryItem.Utterance2(command.getUtterance(), command.getNlg())).collect(Collectors.toList());
        HistoryItem localItem = new HistoryItem();

        // The record's timestamps also serve as the ids sent when the row is deleted.
        localItem.setConversationIds(item.getTimestamps());
        localItem.setTitle(item.getIconUrl());
        localItem.setConversationKey(item.getCpName());
        localItem.setShortcutLabel(item.getCapsuleId());
        localItem.setCapsuleHidden(item.isHiddenCapsule());
        localItem.setDeviceId(item.getDeviceSubtype());
        localItem.setUtterances(utterances);
        localItem.setLocationShared(item.isLocationShared());
        // The time text comes from the first timestamp, formatted in the default time zone.
        localItem.setFormattedTime(DateFormatUtils.formatDateDefaultZone(context, item.getTimestamps().get(0), DateFormatUtils.DateFormatType.H_MM_A, false));

        return localItem;
    }
}
