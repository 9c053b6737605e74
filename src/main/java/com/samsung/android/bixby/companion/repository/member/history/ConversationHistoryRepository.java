/*
 * Reads and deletes conversation history through the remote history API. Fetching either asks
 * about one given service id, or first gets all service ids from the member repository and passes
 * them on. Deleting splits the timestamps into chunks of 100 and sends one request per chunk in
 * order, retrying on failure. The last response is then mapped to a DeletionState.
 */
package com.samsung.android.bixby.companion.repository.member.history;

import android.text.TextUtils;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.member.MemberServiceManager;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.conversationhistory.HistoryApi;
import com.samsung.android.bixby.companion.repository.member.history.db.HistoryDao;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.DeletionState;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.History;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryDeleteRequestBody;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryList;

import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ConversationHistoryRepository implements ConversationHistoryDataSource {

    private HistoryDao historyDao;
    private Map<Long, History> conversationCache;

    public ConversationHistoryRepository(HistoryDao historyDao) {
        LogBridge.info("ConversationHistoryRepository", "ConversationHistoryRepository");
        this.conversationCache = new HashMap<>();
        this.historyDao = historyDao;
    }

    /**
     * Not cached, so a resetMemberServiceMgr call takes effect on the next request.
     */
    private HistoryApi getConversationService() {
        return MemberServiceManager.getInstance().getConversationService();
    }

    // A single 0 timestamp stands for "no timestamp list" in a delete-all request.
    private Observable<List<Long>> defaultTimeStampList() {
        List<Long> listTimeStamp = new ArrayList<Long>();
        listTimeStamp.add(0L);
        return Observable.just(listTimeStamp);
    }

    private ObservableSource<ResponseCommon> deleteHistoryChunk(boolean deleteAll,
                                                                              String svcId,
                                                                              List<Long> delTsList) {
        // Any chunk starting with 0 goes out with a null list, not only the placeholder chunk.
        // Chunks arriving from deleteHistory are never empty, so get(0) has an element.
        if (delTsList.get(0) == 0L) {
            delTsList = null;
        }
        if (delTsList != null) {
            LogBridge.debug("ConversationHistoryRepository", "=> Delete : " + delTsList.size());
        }
        LogBridge.debug("ConversationHistoryRepository", "=> deleteAll : " + deleteAll);
        // Retries up to twice, waiting retryCount squared seconds, then passes the error on.
        return getConversationService().deleteHistory(new HistoryDeleteRequestBody(svcId, deleteAll, delTsList))
                .subscribeOn(Schedulers.io())
                .retryWhen(errors -> errors
                        .zipWith(Observable.range(1, 3),
                                (error, retryCount) ->
                                        retryCount < 3 ? Observable.timer((long) Math.pow(retryCount, 2), TimeUnit.SECONDS) : Observable.error(error))
                        .flatMap(ResultPassThrough.INSTANCE));
    }

    /**
     * Same request as the direct fetch in fetchHistory, but with the resolved service id list
     * passed where that one passes null.
     */
    private SingleSource<HistoryList> requestHistoryPage(
            String setServiceId, Integer parameter,
            Long fromDateTime, Long toDateTime,
            List<String> serviceIdList
    ) {
        return getConversationService().getHistories(
                setServiceId,
                parameter,
                fromDateTime,
                toDateTime,
                serviceIdList,
                true
        ).map(ResponseCommon::getDetail);
    }

    @Override
    public Single<HistoryList> fetchHistory(String setServiceId, Integer parameter, Long fromDateTime, Long toDateTime) {

        if (!TextUtils.isEmpty(setServiceId)) {
            return getConversationService().getHistories(
                    setServiceId,
                    parameter,
                    fromDateTime,
                    toDateTime,
                    null,
                    true
            ).map(ResponseCommon::getDetail);
        }

        // With no id, the service ids are fetched first and the history request runs on an io
        // thread once they arrive. An error from getServiceIds ends the Single before any history
        // request.
        return RepositoryProvider.getMemberRepository().getServiceIds()
                    .observeOn(Schedulers.io())
                    .flatMap(serviceIdList -> requestHistoryPage(setServiceId, parameter, fromDateTime, toDateTime, serviceIdList));
    }

    @Override
    public Single<DeletionState> deleteHistory(String setServiceId, boolean deleteAllFlag, List<Long> delTsList) {
        // Proceeds only for delete-all or a non-empty list. Otherwise the Single fails with
        // IllegalArgumentException and the server is not contacted.
        if (deleteAllFlag || (delTsList != null && !delTsList.isEmpty())) {
            // Example: 250 timestamps give chunks of 100, 100 and 50, sent one after another by
            // concatMap, and only the third response decides the state. With deleteAllFlag and a
            // null or empty list there are no chunks, so switchIfEmpty supplies [0] and a single
            // request goes out with a null list.
            return Observable.fromIterable(splitIntoChunks(delTsList, 100))
                    .switchIfEmpty(defaultTimeStampList())
                    .concatMap(ts -> deleteHistoryChunk(deleteAllFlag, setServiceId, ts))
                    .lastOrError()
                    .flatMap(res -> {
                        // A result code containing the DELETE_COMPLETE code counts as done. Any
                        // other code is reported as DELETE_IN_PROGRESS, not as an error.
                        if (res.getResult().getResultCode().contains(DeletionState.DELETE_COMPLETE.getCode())) {
                            return Single.just(DeletionState.DELETE_COMPLETE);
                        } else {
                            return Single.just(DeletionState.DELETE_IN_PROGRESS);
                        }
                    });
        }
        return Single.error(new IllegalArgumentException("delTsList is empty"));
    }

    <T> List<List<T>> splitIntoChunks(List<T> list, int maxCountInChunk) {
        // Example with five items and maxCountInChunk 2: indices 2 and 4 are multiples of 2, so
        // [a,b] and [c,d] are flushed there and [e] is added after the loop. A null list gives no
        // chunks, and a maxCountInChunk of 0 throws ArithmeticException on the first element.
        List<List<T>> chunks = new ArrayList<>();
        if (list == null) {
            return chunks;
        }

        int size = list.size();
        List<T> chunk = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            int index = i + 1;
            chunk.add(list.get(i));
            if ((index % maxCountInChunk) == 0) {
                // A copy is needed because chunk is cleared and reused. The leftover chunk after
                // the loop is not reused, so it is added as is.
                chunks.add(new ArrayList<>(chunk));
                chunk.clear();
            }
        }

        if (chunk.size() > 0) {
            chunks.add(chunk);
        }
        return chunks;
    }

}
