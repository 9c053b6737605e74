/*
 * Keeps conversation history in step with a server: it fetches, deletes and uploads entries
 * through the remote service, and sends large deletions and uploads as chunks of 100, one after
 * another, with retries. It also listens on the shared event bus for on-device history, network
 * changes and quick-command runs. New on-device entries go into an in-memory buffer keyed by
 * timestamp. While online, they are posted together with everything the dao holds, and while
 * offline the buffer is flushed to the dao. One shared observer reconciles each upload result with
 * the buffer and the dao.
 */
package com.samsung.android.bixby.agent.data.memberrepository.conversationhistory;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.share.eventbus.ConversationHistoryEvent;
import com.samsung.android.bixby.agent.common.share.eventbus.NetworkStateChangeEvent;
import com.samsung.android.bixby.agent.common.share.eventbus.QuickCommandEvent;
import com.samsung.android.bixby.agent.common.share.eventbus.RxEventBus;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember;
import com.samsung.android.bixby.agent.data.memberrepository.MemberServiceMgr;
import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.local.ConversationHistoryDao;
import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.remote.ConversationHistoryService;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.DeletionState;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.FailTsList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.History;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.HistoryDeleteRequestBody;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.HistoryList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.UpdateHistoryRequestBody;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class ConversationHistoryRepository {

    public ConversationHistoryDao mConversationHistoryDao;
    /**
     * A later event with the same timestamp replaces the earlier entry. Every access in this class
     * holds this repository's monitor.
     */
    public Map<Long /*createdTs*/, History> mHistoryBuffer;

    public ConversationHistoryRepository(ConversationHistoryDao dao) {
        Log.Repository.i("ConversationHistoryRepository","ConversationHistoryRepository");
        // Created before the observers are registered because the on-device history observer
        // writes into it.
        mHistoryBuffer = new HashMap<>();
        mConversationHistoryDao = dao;
        registerNetworkStateObservers();
        registerQuickCommandObserver();

        // When this value is true and reaches the network observer registered above, the persisted
        // backlog is pushed.
        boolean available = DeviceInfoUtils.isNetworkAvailable(CommonContextHolder.getApplicationContext());
        Log.Repository.d("ConversationHistoryRepository", "isNetworkOn : " + available);
        RxEventBus.getInstance().sendEvent(new NetworkStateChangeEvent(available));
    }

    /**
     * Subscribes on an io thread and forwards only ConversationHistoryEvent instances. An
     * exception thrown by the consumer is logged by the error handler and ends the subscription.
     */
    public Disposable observeOnDeviceHistory(final Consumer<ConversationHistoryEvent> subscriptionFunction) {
        return RxEventBus.getInstance()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .filter(busEvent -> busEvent instanceof ConversationHistoryEvent).
                        subscribe(busEvent -> {
                                    Log.Repository.i("ConversationHistoryRepository", "On-device Bixby history received !! ");
                                    ConversationHistoryEvent event = (ConversationHistoryEvent) busEvent;
                                    Log.Repository.i("ConversationHistoryRepository", "Utterance : " + event.getUtterance());
                                    Log.Repository.i("ConversationHistoryRepository", "Nlg : " + event.getNlg());
                                    subscriptionFunction.accept(event);
                                },
                                throwable -> {
                                    Log.Repository.e("ConversationHistoryRepository", throwable.getMessage());
                                });
    }

    public Disposable observeOnNetworkStateChanged(final Consumer<Boolean> subscriptionFunction) {
        return RxEventBus.getInstance()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .filter(busEvent -> busEvent instanceof NetworkStateChangeEvent).
                        subscribe(busEvent -> {
                                    NetworkStateChangeEvent event = (NetworkStateChangeEvent) busEvent;
                                    Log.Repository.i("ConversationHistoryRepository", "Network availability : " + event.isNetworkAvailable());
                                    subscriptionFunction.accept(event.isNetworkAvailable());
                                },
                                throwable -> {
                                    Log.Repository.e("ConversationHistoryRepository", throwable.getMessage());
                                });
    }

    public Single<HistoryList> getConversationHistoryList(String deviceId, Integer count, Long beforeTs, Long afterTs) {
        // With a device id, the service id list is sent as null. With a null or empty id, the
        // unlinked service id list is fetched from the settings repository first, and the empty id
        // is still passed along.
        if (!TextUtils.isEmpty(deviceId)) {
            return getConversationHistoryService().getHistoryList(deviceId, count, beforeTs, afterTs, null)
                    .map(ResponseCommon::getDetail);
        }

        // No device id: query with the unlinked service id list
        return InjectionMember.provideSettingRepository().getUnlinkedServiceIdList().observeOn(Schedulers.io())
                .flatMap(unlinkedServiceIdList -> getConversationHistoryService().getHistoryList(deviceId, count, beforeTs, afterTs, unlinkedServiceIdList)
                        .map(ResponseCommon::getDetail));
    }

    /**
     * deleteAll with no timestamps is allowed. The empty chunk list falls back to
     * getListForTrigger, and its single 0 entry becomes a null list, so exactly one request
     * carries deleteAll.
     */
    public Single<DeletionState> deleteConversationHistory(String deviceId, boolean deleteAll, List<Long> delTsList) {
        if (!deleteAll && (delTsList == null || delTsList.isEmpty())) {
            return Single.error(new IllegalArgumentException("delTsList is empty"));
        }

        // Example: 250 timestamps make chunks of 100, 100 and 50, sent in order by concatMap; only
        // the last response decides the returned state.
        return Observable.fromIterable(divideToChunkList(delTsList, 100))
                .switchIfEmpty(getListForTrigger())
                .concatMap(list -> {
                    if(list.get(0).longValue() == 0) {
                        list = null;
                    }

                    if(list != null) {
                        Log.Repository.d("ConversationHistoryRepository","=> Delete : " + list.size());
                    }

                    Log.Repository.d("ConversationHistoryRepository","=> deleteAll : " + deleteAll);
                    // The first failure waits 1 second (1 squared), the second waits 4 seconds,
                    // and the third is passed on as the error. Each chunk therefore gets at most
                    // three attempts, and a chunk that still fails stops the remaining chunks and
                    // fails the deletion.
                    return getConversationHistoryService().deleteHistory(new HistoryDeleteRequestBody(deviceId, deleteAll, list))
                            .subscribeOn(Schedulers.io())
                            .retryWhen(errors -> errors
                                    .zipWith(Observable.range(1, 3), (n, i) -> i < 3 ? Observable.timer((long) Math.pow(i, 2), TimeUnit.SECONDS) : Observable.error(n))
                                    .flatMap(x -> x));
                })
                .lastOrError()
                .flatMap(commonResponse -> {
                    // A substring match on the result code counts as complete; any other code is
                    // reported as in progress.
                    if (commonResponse.getResult().getResultCode().contains(DeletionState.DELETE_COMPLETE.getCode()))
                        return Single.just(DeletionState.DELETE_COMPLETE);
                    else
                        return Single.just(DeletionState.DELETE_IN_PROGRESS);
                });
    }

    /**
     * Uses the same chunking and retry schedule as deletion and gathers every chunk's failed
     * timestamps into one FailTsList. A chunk that fails after its retries fails the whole Single,
     * and the timestamps gathered so far are dropped.
     */
    public Single<FailTsList> postConversationHistory(List<History> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return Single.error(new IllegalArgumentException("dataList is empty"));
        }

        // Created per call. concatMap delivers responses one at a time, so this list is never
        // appended to concurrently. A null fail list in a response makes addAll throw and fails
        // the call.
        List<Long> failList = new ArrayList<>();

        return Observable.fromIterable(divideToChunkList(dataList, 100))
                .concatMap(divideList -> {
                    UpdateHistoryRequestBody body = new UpdateHistoryRequestBody();
                    body.setCount(divideList.size());
                    body.setHistoryList(divideList);
                    return getConversationHistoryService().updateHistory(body)
                            .subscribeOn(Schedulers.io())
                            .retryWhen(errors -> errors
                                    .zipWith(Observable.range(1, 3), (n, i) -> i < 3 ? Observable.timer((long) Math.pow(i, 2), TimeUnit.SECONDS) : Observable.error(n))
                                    .flatMap(x -> x));
                })
                .map(ResponseCommon::getDetail)
                .doOnNext(detail -> failList.addAll(detail.getFailList()))
                .lastOrError()
                .flatMap(detail -> {
                    // The result comes from the accumulated list; the last detail only signals
                    // completion.
                    FailTsList failTsList = new FailTsList();
                    failTsList.setFailList(failList);
                    return Single.just(failTsList);
                });
    }

    /**
     * A one-element list holding 0, so the delete chain still emits one request when there is
     * nothing to chunk.
     */
    public final Observable<List<Long>> getListForTrigger() {
        List<Long> list = new ArrayList<>();
        list.add((long) 0);
        return Observable.just(list);
    }

    /**
     * Looked up on every call, so clients rebuilt by resetMemberServiceMgr take effect
     * immediately.
     */
    public final ConversationHistoryService getConversationHistoryService() {
        return MemberServiceMgr.getInstance().getConversationHistoryService();
    }

    // ----- On-Device history caching ----

    // On-device histories are buffered and sent to the server while online,
    // or written to persistence while offline. When the network comes back,
    // persisted histories are sent again.

    public SingleObserver<FailTsList> mHistoryBacklogObserver = new SingleObserver<FailTsList>() {
        // The Disposable is ignored, so an upload in flight cannot be cancelled from here.
        @Override
        public void onSubscribe(Disposable d) {

        }

        // Shared by every backlog upload. For each failed timestamp, it takes the buffered entry,
        // or else the persisted entry with that timestamp, and drops timestamps found in neither.
        // It then clears the buffer and passes the collected entries to refreshWithFailedList.
        // Example: uploading buffered t1 and persisted t2 with fail list [t2] hands only t2's
        // persisted entry to the dao.
        @Override
        public void onSuccess(FailTsList failTsList) {
            Log.Repository.d("ConversationHistoryRepository", "success");
            // Put back fail history entries to persistence
            // Delete other data
            List<Long> failList = Optional.ofNullable(failTsList.getFailList()).orElseGet(Collections::emptyList);
            List<History> finalList = new ArrayList<>();

            // Same monitor as the buffer writers, so no event enters the buffer between the
            // lookups and the clear.
            synchronized (ConversationHistoryRepository.this) {
                List<History> persisted = mConversationHistoryDao.getConversatioinHistoryListAllSync();
                failList.forEach(ts -> {
                    History history = mHistoryBuffer.get(ts);
                    if (history == null && persisted != null) {
                        history = persisted.stream().filter(h -> ts.equals(h.getTimeStamp())).findFirst().orElse(null);
                    }
                    if (history != null) {
                        finalList.add(history);
                    }
                });
                mHistoryBuffer.clear();

                mConversationHistoryDao.refreshWithFailedList(finalList);
            }
        }

        // The buffered entries move to the dao, so the next backlog push, which reads the dao,
        // sends them again.
        @Override
        public void onError(Throwable e) {
            Log.Repository.e("ConversationHistoryRepository", "update history failure: " + e.getMessage());
            // Insert remaining buffer to DB in order to re-feed
            applyHistoryBufferToPersistence();
        }
    };

    /**
     * The values are copied into a new list before the map is cleared. An empty buffer makes no
     * dao call.
     */
    public final void applyHistoryBufferToPersistence() {
        synchronized (this) {
            if (mHistoryBuffer.size() > 0) {
                mConversationHistoryDao.insertConversationHistoryList(new ArrayList<>(mHistoryBuffer.values()));
                mHistoryBuffer.clear();
            }
        }
    }

    public final void registerNetworkStateObservers() {
        observeOnDeviceHistory(event -> {
            synchronized (this) {
                mHistoryBuffer.put(event.getTimeStamp(), new History(event));
                // Online, the event is posted with the whole persisted backlog and stays buffered
                // so that a failed timestamp can be matched back to it. Offline, the buffer,
                // including this event, is written to the dao at once.
                if (DeviceInfoUtils.isNetworkAvailable(CommonContextHolder.getApplicationContext())) {
                    sendBacklogHistoriesToServer(event);
                } else { // Offline Case
                    applyHistoryBufferToPersistence();
                }
            }
        });

        // Automated pushing
        observeOnNetworkStateChanged(networkAvailable -> {
            // Only a change to available triggers a push, and it sends just the persisted entries
            // because no event is passed.
            if (networkAvailable) {
                Log.Repository.i("ConversationHistoryRepository", "Network is on");
                sendBacklogHistoriesToServer(null);
            }
        });
    }

    public final void registerQuickCommandObserver() {
        RxEventBus.getInstance().toObservable().subscribeOn(Schedulers.io())
                .filter(busEvent -> busEvent instanceof QuickCommandEvent).
                subscribe(busEvent -> {
                    Log.Repository.i("ConversationHistoryRepository", "QuickCommand executed !! ");
                    QuickCommandEvent event = (QuickCommandEvent) busEvent;
                    // Waits 2 seconds before starting the lookup, on a timer independent of the
                    // bus subscription.
                    Completable.timer(2, TimeUnit.SECONDS).subscribe(() -> deleteQuickcommandHistory(event.getConversationId()));
                },
                throwable -> {
                    Log.Repository.e("ConversationHistoryRepository", throwable.getMessage());
                });
    }

    public final void deleteQuickcommandHistory(String conversationId) {
        Log.Repository.i("ConversationHistoryRepository", "deleteQuickcommandHistory :" + conversationId);
        // If the provisioned service id is empty, getConversationHistoryList falls back to the
        // unlinked service id list.
        String deviceId = ProvisionDataManager.getServiceId();
        // Asks for up to 10 entries with beforeTs now and afterTs 0, delays the result 2 seconds,
        // keeps entries whose conversation id matches, and raises an error when none match.
        // retryWhen resubscribes the chain, delay included, after each error. Once five errors
        // have been seen, take(5) completes the handler, so the chain ends quietly without
        // deleting anything.
        getConversationHistoryList(deviceId, 10, System.currentTimeMillis(), 0L)
                .delay(2, TimeUnit.SECONDS)
                .map(HistoryList::getHistoryList)
                .flattenAsObservable(history -> history)
                .filter(history -> history.getConversationId().equals(conversationId))
                .switchIfEmpty(observer -> observer.onError(new Exception("empty error")))
                .retryWhen(error -> error.take(5))
                .subscribe(item -> {
                    // delete the matching history entry
                    List<Long> delTsList = new ArrayList<>();
                    // Each matching entry is deleted on its own, by its timestamp, with deleteAll
                    // false.
                    delTsList.add(item.getTimeStamp());
                    deleteConversationHistory(deviceId, false, delTsList)
                            .subscribe(deletionState -> {
                                Log.Repository.i("ConversationHistoryRepository", "deletionState:" + deletionState);
                            } , error -> Log.Repository.e("ConversationHistoryRepository", "delete failed " + error.getMessage()));

                }, error -> {
                    Log.Repository.i("ConversationHistoryRepository", "get history:" + error.getMessage());
                });
    }

    /**
     * Reads the whole persisted backlog synchronously on the calling thread and treats a null
     * result as empty. It adds the event's entry when one is given, posts only if the list is
     * non-empty, and sends the outcome to the shared observer.
     */
    public final void sendBacklogHistoriesToServer(ConversationHistoryEvent event) {
        List<History> historyList = Optional.ofNullable(mConversationHistoryDao.getConversatioinHistoryListAllSync())
                .orElseGet(ArrayList::new);
        Optional.ofNullable(event).ifPresent(e -> historyList.add(new History(e)));

        if(!historyList.isEmpty()) {
            postConversationHistory(historyList).subscribe(mHistoryBacklogObserver);
        }
    }

    /**
     * Splits a list into consecutive chunks of at most maxChunkSize, keeping order. With 250 items
     * and size 100, chunks close at i = 99 and 199, and the 50 left over form a last chunk. A null
     * or empty list gives no chunks, and a size of 0 on a non-empty list throws
     * ArithmeticException from the modulo.
     */
    public <T> List<List<T>> divideToChunkList(List<T> largeList, int maxChunkSize) {
        if(largeList ==  null){
            return new ArrayList<>();
        }

        int largeListSize = largeList.size();
        List<List<T>> dividedList = new ArrayList<>();
        List<T> smallList = new ArrayList<>();

        for(int i = 0; i < largeListSize; i++) {
            smallList.add(largeList.get(i));

            // A full chunk is copied out because smallList is cleared and reused.
            if((i+1) % maxChunkSize == 0) {
                dividedList.add(new ArrayList<>(smallList));
                smallList.clear();
            }
        }

        // handle remaining data
        if(smallList.size() > 0) {
            // Only a non-empty remainder is added, so 200 items at size 100 give exactly two
            // chunks. This last chunk is smallList itself, not a copy.
            dividedList.add(smallList);
        }

        return dividedList;
    }
}
