/*
 * Stores a Bixby request and its response events only when the capsule run left a transaction
 * active, and exposes stored requests to callers. addTransactionAsync hands work to an executor,
 * where addTransaction reads the newest history item, checks that it matches the given id and is
 * not already stored, scans its response entries, and writes them through
 * TransactionsDb.insertData in one transaction. allRequests mirrors the DAO's request list, but
 * forwards it only once the database reports ready. The delete, event and lookup methods call the
 * DAOs directly on the caller's thread.
 */
package com.samsung.android.bixby.agent.db;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.db.entity.EventEntity;
import com.samsung.android.bixby.agent.db.entity.RequestEntity;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.state.TimedValue;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.VivResponse;

import java.util.ArrayList;
import java.util.List;

public class Database {
    /**
     * Null when TransactionsDb could not be built; in that case the constructor leaves allRequests
     * without a source.
     */
    private final TransactionsDb transactionsDb;
    private final BixbyHistory history;
    private final ExecutorProvider executorProvider;
    /**
     * Fed from the DAO's request list through onRequestsChanged; postValue delivers each list on
     * the main thread.
     */
    private final MediatorLiveData<List<RequestEntity>> allRequests;

    public Database(Context context, BixbyHistory bixbyHistory, ExecutorProvider executorProvider) {
        transactionsDb = TransactionsDb.getInstance(context);
        history = bixbyHistory;
        this.executorProvider = executorProvider;
        allRequests = new MediatorLiveData<>();
        if (transactionsDb != null) {
            allRequests.addSource(transactionsDb.getRequestDao().getAllRequests(), this::onRequestsChanged);
        } else {
            LogModule.CoreSvc.wtf("TransactionsRepository", "Should not happen in apk");
        }
    }

    private void insertData(RequestEntity requestEntity, List<EventEntity> eventEntityList) {
        LogModule.CoreSvc.info("TransactionsRepository", "insertData");
        transactionsDb.insertData(requestEntity, eventEntityList);
    }

    private void addTransaction(long requestId) {
        LogModule.CoreSvc.info("TransactionsRepository", "addTransaction. Request Id = " + requestId);
        // The newest history item has to be the request that just finished; the id check below
        // rejects any other.
        HistoryItem historyItem = history.getLastVivItem();
        if (historyItem == null) {
            LogModule.CoreSvc.error("TransactionsRepository", "BixbyHistory is empty!");
            return;
        }
        List<VivResponseEntry> vivResponseEntries = historyItem.getMeta().getEntries();
        // If a newer request has reached the top of the history, its entries belong to a different
        // request, so nothing is stored.
        if (Long.parseLong(historyItem.getRequest().getRequestIdText()) != requestId) {
            LogModule.CoreSvc.error("TransactionsRepository", "BixbyHistory stack was changed, another request at the top");
            return;
        }
        // Guards against a duplicate: a non-null row means this request id was stored before, and
        // a second insert is skipped.
        if (loadRequestSync(Long.parseLong(historyItem.getRequest().getRequestIdText())) != null) {
            LogModule.CoreSvc.wtf("TransactionsRepository", "Request with id [" + historyItem.getRequest().getRequestId() + "] is already in DB");
            return;
        }
        LogModule.CoreSvc.debug("TransactionsRepository", "Process request [" + historyItem.getRequest().getRequestId() + "], " + historyItem.getRequest().getVivRequest().getTypeCase().name() + " : " + historyItem.getRequest().getVivRequest().getMetadataEvent().getTypeCase().name());

        // Holds the flag from the last interrupted or finished entry seen. For example,
        // [INTERRUPTED(active=true), FINISHED(active=false)] gives false and nothing is stored,
        // while [INTERRUPTED(true), other] gives true and both entries are stored.
        boolean txInterrupted = false;
        List<EventEntity> eventEntityList = new ArrayList<>(vivResponseEntries.size());
        for (VivResponseEntry vivResponseEntry : vivResponseEntries) {
            if (VivResponse.TypeCase.CAPSULEEXECUTIONINTERRUPTED.name().equals(vivResponseEntry.getTypeName())) {
                txInterrupted = vivResponseEntry.getValue().getCapsuleExecutionInterrupted().getTransactionActive();
            } else if (VivResponse.TypeCase.CAPSULEEXECUTIONFINISHED.name().equals(vivResponseEntry.getTypeName())) {
                txInterrupted = vivResponseEntry.getValue().getCapsuleExecutionFinished().getTransactionActive();
            } else if (VivResponse.TypeCase.NOINTERPRETATION.name().equals(vivResponseEntry.getTypeName())) {
                txInterrupted = false;
                break;
            }
            eventEntityList.add(new EventEntity(vivResponseEntry));
        }
        if (txInterrupted) {
            LogModule.CoreSvc.info("TransactionsRepository", "Transaction was interrupted, going to add it to repo " + eventEntityList.size() + " events.");
            insertData(new RequestEntity(historyItem.getRequest()), eventEntityList);
        } else {
            LogModule.CoreSvc.info("TransactionsRepository", "---> Don't store!!!");
            eventEntityList.clear();
        }
    }

    // Requests are only forwarded once the database has been marked ready
    private void onRequestsChanged(List<RequestEntity> value) {
        if (transactionsDb.getReadyLiveData().getValue() != null) {
            allRequests.postValue(value);
        }
    }

    /**
     * Runs addTransaction off the calling thread, using an executor obtained from the provider on
     * each call.
     */
    public void addTransactionAsync(long requestId) {
        executorProvider.createExecutor().execute(() -> addTransaction(requestId));
    }

    /**
     * The events table cascades on request deletion once foreign keys are on, so the second delete
     * only removes any rows that remain.
     */
    public void deleteRequest(long requestId) {
        LogModule.CoreSvc.warn("TransactionsRepository", "deleteRequest, RequestId = " + requestId);
        transactionsDb.getRequestDao().deleteByRequestId(requestId);
        transactionsDb.getEventDao().deleteEventsByRequestId(requestId);
    }

    public List<TimedValue> getEvents(long requestId) {
        List<? extends TimedValue> events = transactionsDb.getEventDao().getEventsByRequestId(requestId);
        // Copies the list into a new one, so the wildcard element type widens to a plain List of
        // TimedValue.
        return new ArrayList<>(events);
    }

    /**
     * Room refreshes this LiveData whenever the requests table changes.
     */
    public LiveData<RequestEntity> loadRequest(long requestId) {
        LogModule.CoreSvc.info("TransactionsRepository", "loadRequest");
        return transactionsDb.getRequestDao().getRequestLiveData(requestId);
    }

    /**
     * Blocking lookup; addTransaction treats any non-null result as the request already being
     * present.
     */
    public RequestEntity loadRequestSync(long requestId) {
        LogModule.CoreSvc.info("TransactionsRepository", "loadRequestSync");
        return transactionsDb.getRequestDao().getRequestById(requestId);
    }
}
