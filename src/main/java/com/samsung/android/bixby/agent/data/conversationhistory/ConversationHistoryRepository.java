/*
 * Buffers conversation history records that arrive as event-bus messages, uploads them to the
 * history server, and deletes server entries on request. Incoming records go into an in-memory map
 * keyed by sequence number. When the network is available they are uploaded together with
 * everything pending in the local DAO, in chunks of up to 100, and historyCallback then rewrites
 * the local store to hold only the items the server reported as failed. When offline or after an
 * upload error, the map is flushed into the local store, and a later network-on event triggers
 * another upload. Text events also trigger a delayed lookup and deletion of matching server
 * entries.
 */
package com.samsung.android.bixby.agent.data.conversationhistory;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.event.bus.BixbyEvent;
import com.samsung.android.bixby.agent.common.event.bus.CapsuleRequestInfo;
import com.samsung.android.bixby.agent.common.event.bus.EventBus;
import com.samsung.android.bixby.agent.common.event.bus.FlagEvent;
import com.samsung.android.bixby.agent.common.event.bus.TextEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.component.MemberServiceManager;
import com.samsung.android.bixby.agent.data.history.local.HistoryDao;
import com.samsung.android.bixby.agent.data.history.remote.HistoryApi;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.DeletionState;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.FailTsList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.History;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.HistoryDeleteRequestBody;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.HistoryList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.UpdateHistoryRequestBody;

import io.reactivex.SingleObserver;
import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * This class provide API to manage data related to history processing
 */
public class ConversationHistoryRepository {
    private static final String TAG = "ConversationHistoryRepository";

    /**
     * Number of zipped retry slots: after failures 1 and 2 the call is retried after 1 s and 4 s,
     * and the third failure is passed on, so at most three calls are made.
     */
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * Largest number of items sent in one upload or delete request; partition splits longer lists.
     */
    private static final int MAX_API_CHUNK_SIZE = 100;

    /**
     * Count of entries requested per lookup when searching for a quick command entry to delete.
     */
    private static final int MAX_TEST_ITEMS = 10;

    /**
     * Records received since the last upload outcome, keyed by sequence number; synchronized per
     * call and also locked explicitly whenever it is read and cleared as a unit.
     */
    private Map<Long, History> historyMap;

    private HistoryDao localDataSource;

    /**
     * Receives the merged result of uploadHistoryInChunks; only a successful upload clears the
     * buffer and prunes the local store here.
     */
    private SingleObserver<FailTsList> historyCallback = new SingleObserver<FailTsList>() {
        // Resolves a failed sequence number first from the in-memory buffer, then from the stored
        // records; timestamps found in neither are dropped and will not be retried.
        private void addHistory(List<History> historyToRetry, Long sequence) {
            History history = historyMap.get(sequence);
            if (history == null) {
                history = findStoredHistory(sequence);
            }
            if (history != null) {
                historyToRetry.add(history);
            }
        }

        // Linear scan of all stored records comparing each timestamp to the sequence number, so
        // server fail lists are matched by timestamp.
        private History findStoredHistory(Long sequence) {
            List<History> stored = localDataSource.getAll();
            if (stored != null) {
                for (History history : stored) {
                    if (sequence.equals(history.getTimeStamp())) {
                        return history;
                    }
                }
            }
            return null;
        }

        @Override
        public void onSuccess(FailTsList failTsList) {
            LogModule.Repository.debug(TAG, "success");
            // A null fail list counts as no failures, which leaves the local store emptied below.
            List<Long> failedTimestamps = Optional.ofNullable(failTsList.getFailList()).orElseGet(Collections::emptyList);
            List<History> historyToRetry = new ArrayList<>();
            // Holding the map lock stops a put from another thread landing between the lookup and
            // the clear, which would lose that record.
            synchronized (historyMap) {
                failedTimestamps.forEach(sequence -> addHistory(historyToRetry, sequence));

                historyMap.clear();
                // Replacing rather than inserting leaves only the resolved failures in the store,
                // e.g. 3 failed out of 120 sent leaves 3 stored records.
                localDataSource.replaceAll(historyToRetry);
            }
        }

        @Override
        public void onError(Throwable t) {
            LogModule.Repository.error(TAG, "update history failure: " + t.getMessage());
            // On failure nothing is known to be uploaded, so buffered records are persisted for
            // the next network-on upload; stored items stay in place.
            flushHistoryBuffer();
        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    };

    /**
     * Subscribes to history, network and text events first, then posts the current network state
     * so the network listener just registered can start uploading pending stored records.
     */
    public ConversationHistoryRepository(HistoryDao localDataSource) {
        LogModule.Repository.info(TAG, TAG);
        historyMap = Collections.synchronizedMap(new HashMap<>());
        this.localDataSource = localDataSource;

        registerListeners();
        subscribeQuickCommands();

        boolean isNetworkOn =
                DeviceInfoUtils.isNetworkAvailable(ContextHolder.getContext());
        LogModule.Repository.debug(TAG, "isNetworkOn : " + isNetworkOn);
        EventBus.getInstance().post(new FlagEvent(isNetworkOn));
    }

    /**
     * Sends one chunk on the io scheduler; retryWhen pairs each error with slot 1 to
     * MAX_RETRY_COUNT, waits slot squared seconds (1 s, then 4 s) before resubscribing, and
     * forwards the error at the last slot.
     */
    private ObservableSource<ResponseCommon<FailTsList>> updateHistoryRemote(List<History> histories) {

        UpdateHistoryRequestBody reqBody = new UpdateHistoryRequestBody();
        reqBody.setCount(histories.size());
        reqBody.setHistoryList(histories);

        return getHistoryApi().updateHistories(reqBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(flow ->
                        flow
                                .zipWith(Observable.range(1, MAX_RETRY_COUNT),
                                        (e, integer) ->
                                                (integer < MAX_RETRY_COUNT) ?
                                                        Observable.timer((long) (Math.pow(integer, 2)),
                                                                TimeUnit.SECONDS) :
                                                        Observable.error(e))
                                .flatMap(ObservableIdentityMapper.INSTANCE));
    }

    private void onHistoryReceived(CapsuleRequestInfo historyReceived) {
        // Buffered first so that historyCallback can still resolve it by sequence number after a
        // failed upload, or so flushHistoryBuffer persists it when offline; the upload sends a
        // fresh History built from the same info.
        historyMap.put(historyReceived.getSequenceNumber(), new History(historyReceived));
        if (DeviceInfoUtils.isNetworkAvailable(ContextHolder.getContext())) {
            uploadHistory(historyReceived);
        } else {
            flushHistoryBuffer();
        }
    }

    private void onNetworkChanged(boolean isOn) {
        if (isOn) {
            //Network is on
            LogModule.Repository.info(TAG, "Network is on");
            // Null info uploads only what is already in the local store; buffered map entries are
            // not sent here.
            uploadHistory(null);
        }
    }

    private void scheduleQuickCommandDeletion(TextEvent event) {
        deleteQuickCommandHistory(event.getText());
    }

    /**
     * Any TextEvent reaching here is treated as an executed quick command; its text is later
     * matched against conversation ids.
     */
    private void onQuickCommandExecuted(BixbyEvent bixbyEvent) {
        LogModule.Repository.info(TAG, "QuickCommand executed !! ");
        /* Delete the quick command from history after 2 sec */
        TextEvent event = (TextEvent) bixbyEvent;
        // Waits 2 s before the lookup; with the further 2 s delay in deleteQuickCommandHistory,
        // the first fetch result is used about 4 s after the event.
        Completable.timer(2, TimeUnit.SECONDS).subscribe(() -> scheduleQuickCommandDeletion(event));
    }

    private void registerListeners() {
        subscribeOnDeviceHistory(capsuleRequestInfo -> onHistoryReceived(capsuleRequestInfo));
        subscribeNetworkAvailability(isOn -> onNetworkChanged(isOn));
    }

    /**
     * Moves all buffered records into the local store and empties the map under its lock; an empty
     * map makes no DAO call.
     */
    private void flushHistoryBuffer() {
        synchronized (historyMap) {
            if (historyMap.size() > 0) {
                localDataSource.insertAll(new ArrayList<>(historyMap.values()));
                historyMap.clear();
            }
        }
    }

    /**
     * Errors are only logged, which also ends this subscription.
     */
    private void subscribeQuickCommands() {
        EventBus.getInstance().getSubject()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(bixbyEvent -> bixbyEvent instanceof TextEvent)
                .subscribe(bixbyEvent -> {
                    onQuickCommandExecuted(bixbyEvent);
                }, throwable -> {
                    LogModule.Repository.error(TAG, throwable.getMessage());
                });
    }

    /**
     * Uploads pending stored records plus the given one, if any; nothing is sent when both are
     * absent, and the merged result goes to historyCallback.
     */
    private void uploadHistory(CapsuleRequestInfo info) {
        // Get the pending history list from local store, plus newly received one if any
        List<History> histories = Optional
                .ofNullable(localDataSource.getAll())
                .orElseGet(Collections::emptyList);

        histories.addAll(
                Optional.ofNullable(info).map(History::new).map(Collections::singletonList)
                        .orElseGet(Collections::emptyList));

        if (!histories.isEmpty()) {
            uploadHistoryInChunks(histories).subscribe(historyCallback);
        }
    }

    private void deleteQuickCommandHistory(String quickCommand) {
        LogModule.Repository.info(TAG, "deleteQuickcommandHistory :" + quickCommand);

        String loginId = ProvisionDataManager.getCachedProvisionValue();
        // Requests up to MAX_TEST_ITEMS entries between now and timestamp 0, waits 2 s, then emits
        // each entry whose conversation id equals the command text.
        fetchHistoryList(loginId, MAX_TEST_ITEMS, System.currentTimeMillis(), 0L)
                .delay(2, TimeUnit.SECONDS)
                .map(HistoryList::getHistoryList)
                .flattenAsObservable(ListIdentityMapper.INSTANCE)
                .filter(history -> history.getConversationId().equals(quickCommand))
                .switchIfEmpty(t -> t.onError(new Exception("empty error")))
                .retryWhen(flow -> flow.take(5))
                .subscribe(history -> deleteHistoryItem(loginId, history),
                        throwable -> LogModule.Repository.info(TAG, "get history:" + throwable.getMessage()));
    }

    private HistoryApi getHistoryApi() {
        return MemberServiceManager.getInstance().getProfileProvider();
    }

    /**
     * Placeholder chunk that makes deleteHistoryRemote send a null timestamp list
     *
     * @return flow of single element of zero
     */
    private Observable<List<Long>> zeroTimestampList() {
        List<Long> timestampList = new ArrayList<>();
        timestampList.add(0L);

        return Observable.just(timestampList);
    }

    private ObservableSource<? extends ResponseCommon> deleteHistoryRemote(boolean deleteAll,
                                  String historyKey,
                                  List<Long> delTsList) {
        // A list whose first element is 0 is read as the zeroTimestampList placeholder and sent as
        // null.
        if(delTsList.get(0) == 0L) {
            // Zero timestamp list
            delTsList = null;
        }
        if (null != delTsList) {
            LogModule.Repository.debug(TAG, "=> Delete : " + delTsList.size());
        }
        LogModule.Repository.debug(TAG, "=> deleteAll : " + deleteAll);

        // Same retry schedule as updateHistoryRemote: up to three calls, waiting 1 s and then 4 s
        // between them.
        return getHistoryApi()
                .deleteHistories(new HistoryDeleteRequestBody(historyKey, deleteAll, delTsList))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(flow ->
                        flow
                                .zipWith(Observable.range(1, MAX_RETRY_COUNT),
                                        (e, integer) -> integer < MAX_RETRY_COUNT ?
                                                Observable.timer((long) (Math.pow(integer, 2)),
                                                        TimeUnit.SECONDS) : Observable.error(e))
                                .flatMap(HistoryDeleteIdentityMapper.INSTANCE));
    }

    /**
     * Deletes one server entry by its timestamp with deleteAll false; the outcome is only logged.
     */
    private void deleteHistoryItem(String loginId, History history) {
        List<Long> delTsList = new ArrayList<>();
        delTsList.add(history.getTimeStamp());
        /* delete quick command history */
        deleteHistory(loginId, false, delTsList)
                .subscribe(deletionState -> LogModule.Repository.info(TAG, "deletionState:" + deletionState), throwable -> LogModule.Repository
                        .error(TAG, "delete failed ", throwable.getMessage()));
    }

    /**
     * Fetches histories filtered by a primary object list; used by fetchHistoryList when no
     * history key is given.
     */
    private SingleSource<HistoryList> requestHistoryDetail(String historyKey,
                                                 Integer count,
                                                 Long startTs,
                                                 Long endTs,
                                                 List<String> primaryObjectList) {
        return getHistoryApi()
                .getHistories(historyKey, count, startTs, endTs, primaryObjectList, true)
                .map(ResponseCommon::getDetail);
    }

    /**
     * Forwards each CapsuleRequestInfo bus event to the callback on the io scheduler; an exception
     * from the callback ends the subscription after logging.
     */
    Disposable subscribeOnDeviceHistory(Consumer<CapsuleRequestInfo> callback) {
        return EventBus.getInstance()
                .getSubject()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(bixbyEvent -> bixbyEvent instanceof CapsuleRequestInfo)
                .subscribe(bixbyEvent -> {
                    LogModule.Repository.info(TAG, "On-device Bixby history received !! ");
                    CapsuleRequestInfo info = (CapsuleRequestInfo) bixbyEvent;
                    LogModule.Repository.info(TAG, "Capsule name : " + info.getCapsuleName());
                    LogModule.Repository.info(TAG, "Capsule Id : " + info.getCapsuleId());
                    LogModule.Repository.info(TAG, "Utterance : " + info.getLocale());
                    LogModule.Repository.info(TAG, "Nlg : " + info.getPackageName());
                    callback.accept(info);
                }, throwable -> LogModule.Repository.error(TAG, throwable.getMessage()));
    }

    /**
     * Forwards the enabled flag of each FlagEvent, including the one posted by the constructor.
     */
    Disposable subscribeNetworkAvailability(Consumer<Boolean> callback) {
        return EventBus.getInstance()
                .getSubject()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(bixbyEvent -> bixbyEvent instanceof FlagEvent)
                .subscribe(bixbyEvent -> {
                    FlagEvent event = (FlagEvent) bixbyEvent;
                    LogModule.Repository.info(TAG, "Network availability : " + event.getEnabled());
                    callback.accept(event.getEnabled());
                }, throwable -> LogModule.Repository.error(TAG, throwable.getMessage()));
    }

    /**
     * Uploads chunks one after another; e.g. 250 items make three requests of 100, 100 and 50, and
     * the fail lists of all three are merged into one FailTsList emitted after the last response.
     */
    Single<FailTsList> uploadHistoryInChunks(List<History> histories) {
        if (histories == null || histories.isEmpty()) {
            return Single.error(
                    new IllegalArgumentException("dataList is empty"));
        }

        // Created per call, so each upload's result holds only its own failures.
        final List<Long> failList = new ArrayList<>();
        return Observable.fromIterable(partition(histories, MAX_API_CHUNK_SIZE))
                .concatMap(ConversationHistoryRepository.this::updateHistoryRemote)
                .map(ResponseCommon::getDetail)
                .doOnNext(responseHistoryFailure -> failList.addAll(responseHistoryFailure.getFailList()))
                .lastOrError()
                .flatMap(responseHistoryFailure -> {
                    FailTsList res = new FailTsList();
                    res.setFailList(failList);
                    return Single.just(res);
                });
    }

    /**
     * Deletes history entries on the server.
     *
     * @param historyKey history key
     * @param deleteAll  Flag to indicate if app should delete complete history
     * @param delTsList  List of timestamp of individual history to be deleted
     * @return deletion state
     */
    public Single<DeletionState> deleteHistory(String historyKey,
                                          boolean deleteAll,
                                          List<Long> delTsList) {

        // A selective delete needs at least one timestamp; with deleteAll set the list may be null
        // or empty.
        if (!deleteAll && (delTsList == null || delTsList.isEmpty())) {
            return Single.error(
                    new IllegalArgumentException("delTsList is empty"));
        }

        // Chunks are deleted in sequence and only the last response decides the state: a result
        // code containing the DELETE_COMPLETE code maps to complete, anything else to in progress.
        return Observable.fromIterable(partition(delTsList, MAX_API_CHUNK_SIZE))
                .switchIfEmpty(zeroTimestampList())  // Falling back to zeroTimestampList so that API is called even if delTsList is 'null'
                .concatMap(delList -> deleteHistoryRemote(deleteAll, historyKey, delList))
                .lastOrError()
                .flatMap(responseDeleteHistoryFailure -> {
                    if (responseDeleteHistoryFailure.getResult().getResultCode().contains(DeletionState.DELETE_COMPLETE.getCode())) {
                        return Single.just(DeletionState.DELETE_COMPLETE);
                    } else {
                        return Single.just(DeletionState.DELETE_IN_PROGRESS);
                    }
                });
    }

    <T> List<List<T>> partition(List<T> data, int chunkSize) {
        // Splits data in order into lists of chunkSize, the last one shorter: 5 items with size 2
        // give [a,b], [c,d], [e]. Null or empty data gives an empty result; chunkSize must be
        // positive since i % 0 throws.
        List<List<T>> partition = new ArrayList<>();

        if (null == data) return partition;

        int dataSize = data.size();

        List<T> chunk = new ArrayList<>();

        for (int i = 0; i < dataSize; ) {
            chunk.add(data.get(i++));
            // i is already incremented, so this fires after every chunkSize-th element; full
            // chunks are copied because chunk is reused.
            if (i % chunkSize == 0) {
                partition.add(new ArrayList<>(chunk));
                chunk.clear();
            }
        }

        // The remainder is added as the working list itself, since it is not reused afterwards.
        if (chunk.size() > 0) partition.add(chunk);

        return partition;
    }

    /**
     * With a non-empty key the server is queried directly with no primary object filter; otherwise
     * the device ids from the secondary store become that filter, and the empty or null key is
     * passed through unchanged.
     */
    public Single<HistoryList> fetchHistoryList(String historyKey, Integer count, Long startTs, Long endTs) {

        if (!TextUtils.isEmpty(historyKey)) {
            return getHistoryApi()
                    .getHistories(historyKey, count, startTs, endTs, null, true)
                    .map(ResponseCommon::getDetail);
        } else {
            return DataRegistry.getSecondaryStore()
                    .getDeviceIds()
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .flatMap(list ->
                            requestHistoryDetail(historyKey, count, startTs, endTs, list));
        }
    }
}
