/*
 * Implements the conversation history source against the remote ConversationHistoryService, always
 * taking the client from MemberServiceMgr at call time. To read history, it either sends the
 * family group as given or, when there is none, first asks the device repository for the unlinked
 * service ids and sends those. To delete, it splits the timestamps into chunks of 100, sends them
 * one request after another with a final trigger request appended, and retries each failed request
 * with a growing delay. The response to the last request is mapped to a DeletionState.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

import android.text.TextUtils;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.memberrepository.InjectionMember;
import com.samsung.android.bixby.companion.repository.memberrepository.MemberServiceMgr;
import com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory.remote.ConversationHistoryService;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.DeletionState;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryDeleteRequestBody;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ConversationHistoryRepository implements IConversationHistorySource {

    private static final String TAG = "ConversationHistoryRepository";

    public ConversationHistoryRepository(){
        LogBridge.debug(TAG,"ConversationHistoryRepository");
    }

    @Override
    public Single<HistoryList> getConversationHistoryList(String familyGroup, Integer type,
            Long startTime, Long endTime) {


        // A non-empty family group is sent with a null service id list. Null and empty strings
        // both take the path below.
        if (!TextUtils.isEmpty(familyGroup)) {
            Single<ResponseCommon<HistoryList>> historyList = getConversationHistoryService()
                    .getHistoryList(familyGroup, type, startTime, endTime, null, true);
            return historyList.map(ResponseCommon::getDetail);
        }

        // Without a family group, the history is requested for the unlinked service ids
        Single<List<String>> serviceIdList = InjectionMember.provideDeviceRepository().getUnlinkedServiceIdList()
                .observeOn(Schedulers.io());
        // observeOn moves this flatMap, and the request it starts, onto the io scheduler. The
        // family group passed on here is always null or empty.
        return serviceIdList.flatMap(
                ids -> requestHistoryList(this, familyGroup, type, startTime, endTime, ids));
    }

    /**
     * Forwards to fetchHistoryList on the given repository. The caller's startTime and endTime
     * arrive here as fetchTs and fetchFlag and are passed on in that order.
     */
    public static SingleSource requestHistoryList(ConversationHistoryRepository repository, String user,
            Integer type, Long fetchTs, Long fetchFlag, List serviceIdList) {

        return repository.fetchHistoryList(user, type, fetchTs, fetchFlag, serviceIdList);
    }

    /**
     * The same request as the family group path, but with the service id list filled in. The
     * trailing true is passed on both history paths.
     */
    private SingleSource fetchHistoryList(String user, Integer type, Long fetchTs, Long fetchFlag, List serviceIdList) {
        Single<ResponseCommon<HistoryList>> historyList = getConversationHistoryService()
                .getHistoryList(user, type, fetchTs, fetchFlag, serviceIdList, true);
        return historyList.map(ResponseCommon::getDetail);
    }

    @Override
    public Single<DeletionState> deleteConversationHistory(String familyGroup, boolean isAll, List<Long> delTsList) {

        // Deleting everything needs no timestamps. A partial delete without any fails on
        // subscription with IllegalArgumentException, before any request is sent.
        if (!isAll && (delTsList == null || delTsList.isEmpty())) {
            return Single.error(new IllegalArgumentException("delTsList is empty"));
        } else {
            // When isAll is set and the list is null, divideToChunkList returns no chunks, so only
            // the trigger request goes out. Example: 250 timestamps give chunks of 100, 100 and
            // 50, then the trigger, for four requests in all.
            Observable<List<Long>> chunkSource = Observable.fromIterable(divideToChunkList(delTsList, 100));
            Observable<List<Long>> listForTrigger = getListForTrigger();

            // The trigger list follows the chunks, so one last request is always sent
            Observable<ResponseCommon> deleteSource = chunkSource.concatWith(listForTrigger)
                    .concatMap(ts -> deleteChunk(this, isAll, familyGroup, ts));
            // concatMap starts each request only after the previous one completes, so chunks go
            // out in order. A chunk that still fails after its retries ends the whole delete with
            // that error. lastOrError keeps only the trigger's response.
            Single<ResponseCommon> responseSource = deleteSource.lastOrError();
            return responseSource.flatMap(ConversationHistoryRepository::mapDeletionState);
        }

    }

    /**
     * Forwards to requestDeleteChunk on the given repository; it is the concatMap function for
     * each chunk.
     */
    public static ObservableSource deleteChunk(ConversationHistoryRepository repository, boolean isAll, String familyGroup,
            List delTsList) {
        return repository.requestDeleteChunk(isAll, familyGroup, delTsList);
    }

    /**
     * get(0) never sees an empty list here, because each chunk from divideToChunkList and the
     * trigger list hold at least one element.
     */
    private ObservableSource requestDeleteChunk(boolean isAll, String familyGroup, List delTsList) {
        // The trigger list holds a single 0 and is sent without timestamps
        if (((Long) delTsList.get(0)).longValue() == 0L) {
            delTsList = null;
        }
        // Real chunks are logged with their size; the trigger request logs only the isAll flag.
        if (delTsList != null) {
            LogBridge.info(TAG, "=> Delete : " + delTsList.size());
        }
        LogBridge.info(TAG, "=> deleteAll : " + isAll);
        // subscribeOn runs each request on the io scheduler. After each delay from
        // retryWithBackoff, retryWhen subscribes again, which sends the same body once more.
        return getConversationHistoryService()
                .deleteHistory(new HistoryDeleteRequestBody(familyGroup, isAll, delTsList))
                .subscribeOn(Schedulers.io())
                .retryWhen(ConversationHistoryRepository::retryWithBackoff);
    }

    /**
     * Receives the stream of errors from retryWhen. Each item the returned source emits starts a
     * new attempt, and an error from it ends the request.
     */
    public static ObservableSource retryWithBackoff(Observable errors) {
        return createRetryBackoff(errors);
    }

    private static ObservableSource createRetryBackoff(Observable errors) {
        // Zipping with range(1, 3) numbers the failures 1 to 3. The first waits 1 second, the
        // second 4 seconds, and the third is passed on, so each request is tried at most three
        // times.
        return errors.zipWith(Observable.range(1, 3), (error, attempt) -> delayOrFail((Integer) attempt, (Throwable) error))
                .flatMap(source -> flattenSource((Observable) source), Integer.MAX_VALUE);
    }

    public static Observable delayOrFail(Integer attempt, Throwable error) {
        return createRetryDelay(error, attempt);
    }

    // Waits attempt^2 seconds before the next try; from the third attempt on, the error is passed on
    private static Observable createRetryDelay(Throwable error, Integer attempt) {
        return attempt.intValue() < 3
                ? Observable.timer((long) Math.pow(attempt.intValue(), 2.0), TimeUnit.SECONDS)
                : Observable.error(error);
    }

    /**
     * Example: 250 elements with chunkSize 100 close a chunk after indexes 99 and 199. Each closed
     * chunk is saved as a copy because the working list is then cleared, and the last 50 are added
     * as the working list itself. A null or empty list gives no chunks. A chunkSize of 0 with a
     * non-empty list throws ArithmeticException from the modulo.
     */
    public <T> List<List<T>> divideToChunkList(List<T> list, int chunkSize) {
        List<List<T>> chunkList = new ArrayList<>();
        if (list == null) {
            return chunkList;
        }
        int size = list.size();
        List<T> chunk = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            chunk.add(list.get(index));
            if ((index + 1) % chunkSize == 0) {
                chunkList.add(new ArrayList<>(chunk));
                chunk.clear();
            }
        }
        if (chunk.size() > 0) {
            chunkList.add(chunk);
        }
        return chunkList;
    }

    /**
     * Read on every request, so clients rebuilt by MemberServiceMgr.reset() are used from then on.
     */
    private ConversationHistoryService getConversationHistoryService() {
        return MemberServiceMgr.getInstance().getConversationHistoryService();
    }

    /**
     * Built anew for each delete call; concatWith emits it after all the chunks.
     */
    private Observable<List<Long>> getListForTrigger() {
        List<Long> triggerList = new ArrayList<>();
        triggerList.add(0L);

        return Observable.just(triggerList);
    }

    /**
     * Forwards to toDeletionState; it is the flatMap function that ends deleteConversationHistory.
     */
    public static SingleSource mapDeletionState(ResponseCommon response) {
        return toDeletionState(response);
    }

    private static SingleSource toDeletionState(ResponseCommon response) {
        // Uses a substring match: any result code containing the DELETE_COMPLETE code counts as
        // complete, and every other code as still in progress. A null result or result code would
        // throw NullPointerException inside flatMap, which reaches the caller as the Single's
        // error.
        return response.getResult().getResultCode().contains(DeletionState.DELETE_COMPLETE.getCode())?
                Single.just(DeletionState.DELETE_COMPLETE):Single.just(DeletionState.DELETE_IN_PROGRESS);
    }

    /**
     * Returns its argument unchanged, so flatMap in createRetryBackoff merges each delay or error
     * source into the retry signal stream.
     */
    public static ObservableSource flattenSource(Observable source) {
        return passThrough(source);
    }

    private static ObservableSource passThrough(Observable source) {
        return source;
    }
}
