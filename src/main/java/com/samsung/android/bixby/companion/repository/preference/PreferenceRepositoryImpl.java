/*
 * Keeps two local tables, capsule preferences and proposal preferences, in line with a remote
 * policy service. Each read pairs a database stream with a server Single and passes both to
 * ObservableUtils.concatIfEnabled. A successful server response writes the fetched list to the
 * matching DAO before subscribers receive it. Capsule preference reads share Throttle state under
 * the key pair "v_preference"/"getUserCapsulePreference": an empty stored list resets it and a
 * successful save marks it. Writes post to the server first and touch the database only after the
 * post completes. A SQLiteFullException on those writes, and on the background deletes, is logged
 * and swallowed.
 */
package com.samsung.android.bixby.companion.repository.preference;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.common.vo.Resource;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceProposalRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreferenceList;
import com.samsung.android.bixby.companion.repository.core.network.NetworkBoundResource;
import com.samsung.android.bixby.companion.repository.data.remote.api.ApiResponse;
import com.samsung.android.bixby.companion.repository.state.ClientInfo;
import com.samsung.android.bixby.companion.repository.common.network.query.ParamForProposal;
import com.samsung.android.bixby.companion.repository.throttle.Throttle;
import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.pref.ObservableUtils;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao;
import com.samsung.android.bixby.companion.repository.user.PolicyConfig;

import io.reactivex.Completable;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own beyond the four injected collaborators. Cached data lives in the DAOs
 * and in Throttle.
 */
public final class PreferenceRepositoryImpl implements PreferenceRepository {

    private static final String TAG = "PreferenceRepository";

    /**
     * Its network executor runs refresh and clearCache off the caller's thread. The provider
     * itself is also passed to NetworkBoundResource.
     */
    private final ExecutorProvider executor;
    private final PreferenceDao preferenceDao;
    private final ProposalPreferenceDao proposalPreferenceDao;
    /**
     * Used to build ParamForProposal request parameters, and passed to NetworkBoundResource.
     */
    private final Context context;

    public PreferenceRepositoryImpl(
            ExecutorProvider executor,
            PreferenceDao preferenceDao,
            ProposalPreferenceDao proposalPreferenceDao,
            Context context) {
        this.executor = executor;
        this.preferenceDao = preferenceDao;
        this.proposalPreferenceDao = proposalPreferenceDao;
        this.context = context;
    }

    @Override
    public Completable updatePreference(String capsuleId, String id, String state) {
        // ClientInfo is given capsuleId, id and state, but only its app version, device id and
        // session id go into the request body.
        ClientInfo clientInfo = new ClientInfo(capsuleId, id, state);
        PreferenceRequestBody body = new PreferenceRequestBody(
                capsuleId,
                clientInfo.getAppVersion(), clientInfo.getDeviceId(), clientInfo.getSessionId());
        // doOnComplete runs only after the post succeeds, so a failed request leaves the local row
        // unchanged. The DAO write runs on whichever thread completes the Completable.
        return getPreferenceService().postCapsulePreference(body).doOnComplete(() -> {
            try {
                preferenceDao.updatePreference(id, state);
            } catch (SQLiteFullException e) {
                String message = e.getMessage();
                // Because the exception is not rethrown, the Completable still completes even
                // though the local row was not updated. A null message is logged as an empty
                // string.
                LogBridge.error(TAG, message == null ? "" : message);
            }
        });
    }

    @Override
    public Completable deletePreference(String capsuleId, String id, String state) {
        // Unlike updatePreference, the request context comes from ParamForProposal, and id and
        // state travel inside the body.
        ParamForProposal clientInfo = new ParamForProposal(context, capsuleId);
        PreferenceProposalRequestBody body = new PreferenceProposalRequestBody(
                capsuleId, clientInfo.getConversationId(), clientInfo.isHandsFree(), id,
                clientInfo.getLocation(), clientInfo.getRequestId(), clientInfo.isScreenLocked(),
                state, clientInfo.getTimeZone(), clientInfo.getViewportId());
        // Same order as updatePreference: the proposal DAO is updated with id and state only after
        // the server call completes.
        return getPreferenceService().postProposalPreference(body).doOnComplete(() -> {
            try {
                proposalPreferenceDao.updateProposalPreference(id, state);
            } catch (SQLiteFullException e) {
                String message = e.getMessage();
                LogBridge.error(TAG, message == null ? "" : message);
            }
        });
    }

    // execute proposal preference db query
    private Observable<List<ProposalPreference>> getProposalPreferencesFromDb(String capsuleId) {
        // Both null and "" fall into the first branch and load every stored proposal. Any other
        // value loads only that capsule's proposals.
        if (capsuleId == null || capsuleId.length() == 0) {
            // The DAO stream is converted to a Flowable with BUFFER, so values are queued rather
            // than dropped, and then wrapped as an Observable.
            return Observable.fromPublisher(proposalPreferenceDao.loadProposalsAll().toFlowable(BackpressureStrategy.BUFFER));
        } else {
            return Observable.fromPublisher(proposalPreferenceDao.getProposalByCapsuleId(capsuleId).toFlowable(BackpressureStrategy.BUFFER));
        }
    }

    // execute proposal preference request and get proposal preference data from server
    private Single<List<ProposalPreference>> getProposalPreferencesFromServer(String capsuleId) {
        // Null becomes "" only for ParamForProposal. The raw capsuleId, possibly null, still goes to
        // updateWithNewProposalPreferenceList.
        ParamForProposal clientInfo = new ParamForProposal(context, capsuleId == null ? "" : capsuleId);
        // The two map steps unwrap ResponseCommon and then ProposalPreferenceList. Since RxJava
        // rejects a null mapper result, a missing detail or list fails the Single instead of
        // reaching the DAO.
        return getPreferenceService().getProposalPreferenceList(
                        clientInfo.getLocation(), clientInfo.getCanTypeId(), clientInfo.getConversationId(),
                        clientInfo.getRequestId(), clientInfo.getTimeZone(), clientInfo.getViewportId(),
                        clientInfo.isHandsFree(), clientInfo.isScreenLocked(), clientInfo.getCapsuleId(),
                        clientInfo.getRevision())
                .map((ResponseCommon<ProposalPreferenceList> it) -> it.getDetail())
                .map((ProposalPreferenceList it) -> it.getPreferenceProposalList())
                .doOnSuccess(list -> proposalPreferenceDao.updateWithNewProposalPreferenceList(list, capsuleId));
    }

    /**
     * The service is looked up on every call rather than kept in a field, so each request uses
     * what ServiceManager returns at that moment.
     */
    private PolicyConfig getPreferenceService() {
        return ServiceManager.getInstance().getPolicyConfig();
    }

    private Observable<List<Preference>> getPreferencesFromDb(String capsuleId) {
        // An empty stored list calls resetFetchTime on the same Throttle key pair that
        // getPreferences checks and getPreferencesFromServer marks. This ties the next fetch
        // decision to whether local data exists.
        return Observable.fromPublisher(preferenceDao.getPreferenceByCapsuleId(capsuleId).toFlowable(BackpressureStrategy.BUFFER))
                .doOnNext(list -> {
                    if (list.isEmpty()) {
                        Throttle.resetFetchTime("v_preference", "getUserCapsulePreference");
                    }
                });
    }

    /**
     * Unlike the proposal variant, capsuleId reaches ParamForProposal and the service unchanged,
     * even when it is null.
     */
    private Single<List<Preference>> getPreferencesFromServer(String capsuleId) {
        ParamForProposal clientInfo = new ParamForProposal(context, capsuleId);
        return getPreferenceService().getCapsulePreference(
                        capsuleId, clientInfo.getConversationId(), clientInfo.getRevision())
                .map((ResponseCommon<PreferenceList> it) -> it.getDetail())
                .map((PreferenceList it) -> it.getPreferenceList())
                .doOnSuccess((List<Preference> preferences) -> {
                    // Each item is stamped with the requested capsuleId before saving, so
                    // getPreferenceByCapsuleId(capsuleId) can match it.
                    for (Preference preference : preferences) {
                        preference.setCapsuleId(capsuleId);
                    }
                    // Saving comes before markFetched. If the DAO throws, the Single errors and
                    // the throttle is left unmarked.
                    preferenceDao.updateWithNewPreferenceList(preferences);
                    Throttle.markFetched("v_preference", "getUserCapsulePreference");
                });
    }

    @Override
    public Observable<List<ProposalPreference>> getProposalPreferences(boolean isForced, String capsuleId) {
        // isForced is passed straight to concatIfEnabled. Proposal reads make no Throttle call.
        return ObservableUtils.concatIfEnabled(
                getProposalPreferencesFromDb(capsuleId),
                getProposalPreferencesFromServer(capsuleId),
                isForced);
    }

    @Override
    public void refresh() {
        // The task is queued and the method returns at once, so the proposal table may still hold
        // rows when the caller continues.
        executor.getNetworkExecutor().execute(() -> {
            try {
                proposalPreferenceDao.deleteProposalAll();
            } catch (SQLiteFullException e) {
                String message = e.getMessage();
                LogBridge.error(TAG, message == null ? "" : message);
            }
        });
    }

    @Override
    public void clearCache() {
        // Same pattern as refresh, but it empties the capsule preference table instead.
        executor.getNetworkExecutor().execute(() -> {
            try {
                preferenceDao.deletePreferenceAll();
            } catch (SQLiteFullException e) {
                String message = e.getMessage();
                LogBridge.error(TAG, message == null ? "" : message);
            }
        });
    }

    @Override
    public Observable<List<Preference>> getPreferences(boolean isForced, String capsuleId) {
        // Both sources are built before concatIfEnabled sees the flag. The ParamForProposal and the
        // server chain are therefore created even when the flag is false.
        return ObservableUtils.concatIfEnabled(
                getPreferencesFromDb(capsuleId),
                getPreferencesFromServer(capsuleId),
                Throttle.shouldFetch("v_preference", "getUserCapsulePreference", isForced));
    }

    @Override
    public LiveData<Resource<List<Preference>>> getPreferenceLiveData(boolean isForced, String capsuleId) {

        // An anonymous NetworkBoundResource provides the four hooks below, which capture capsuleId
        // and isForced. getResult() returns its LiveData.
        return new NetworkBoundResource<List<Preference>, ResponseCommon<PreferenceList>>(
                executor,
                context) {
            @Override
            protected void saveCallResult(ResponseCommon<PreferenceList> item) {
                LogBridge.debug(TAG, "getUserCapsulePreference::saveCallResult");

                List<Preference> preferences = null;
                PreferenceList detail = item.getDetail();
                // Trace: if detail or its list is null, preferences stays null, so an empty list
                // is saved and markFetched is skipped. If a list is present, even an empty one, it
                // is stamped, marked fetched and saved.
                if (detail != null) {
                    List<Preference> preferenceList = detail.getPreferenceList();
                    if (preferenceList != null) {
                        if (!preferenceList.isEmpty()) {
                            for (Preference preference : preferenceList) {
                                // Stamping with the requested capsuleId lets loadFromDb's
                                // getPreferenceByCapsuleId query match these rows.
                                preference.setCapsuleId(capsuleId);
                            }
                        }

                        Throttle.markFetched("v_preference", "getUserCapsulePreference");
                        LogBridge.info(TAG, "getUserCapsulePreference::response size : " + preferenceList.size());
                        preferences = preferenceList;
                    }
                }
                if (preferences == null) {
                    LogBridge.info(TAG, "getUserCapsulePreference::response is empty.");
                    preferences = Collections.emptyList();
                }
                // An empty list is still passed to updateWithNewPreferenceList.
                preferenceDao.updateWithNewPreferenceList(preferences);
            }

            @Override
            protected boolean shouldFetch(List<Preference> data) {
                // The data argument is ignored. The decision rests only on isForced and the shared
                // Throttle state.
                return Throttle.shouldFetch("v_preference", "getUserCapsulePreference", isForced);
            }

            @Override
            protected LiveData<List<Preference>> loadFromDb() {
                LogBridge.debug(TAG, "getUserCapsulePreference::loadFromDb");
                // The DAO subscription exists only while the LiveData has active observers:
                // onActive subscribes and onInactive disposes.
                MutableLiveData<List<Preference>> stored = new MutableLiveData<List<Preference>>() {
                    private Runnable disposer;

                    @Override
                    protected void onActive() {
                        // postValue is used because the DAO stream may emit off the main thread.
                        // The method reference keeps the subscription's dispose so onInactive can
                        // cancel it. Errors are only logged, and String.valueOf turns a null
                        // message into "null".
                        disposer = preferenceDao.getPreferenceByCapsuleId(capsuleId).subscribe(this::postValue,
                                e -> LogBridge.error(TAG, String.valueOf(e.getMessage())))::dispose;
                    }

                    @Override
                    protected void onInactive() {
                        // The null check covers onInactive running without a live subscription.
                        // Clearing the field prevents a second dispose.
                        if (disposer != null) {
                            disposer.run();
                            disposer = null;
                        }
                    }
                };
                // As in getPreferencesFromDb, an empty stored list resets the Throttle fetch time
                // before the list is passed on unchanged.
                return Transformations.map(stored, list -> {
                    if (list.isEmpty()) {
                        Throttle.resetFetchTime("v_preference", "getUserCapsulePreference");
                    }
                    return list;
                });
            }

            @Override
            protected LiveData<ApiResponse<ResponseCommon<PreferenceList>>> createCall() {
                LogBridge.info(TAG, "getUserCapsulePreference::createCall: " + capsuleId);
                // Request parameters are built fresh on each call from the repository's context,
                // so each request carries the values current at that moment.
                ParamForProposal clientInfo = new ParamForProposal(PreferenceRepositoryImpl.this.context, capsuleId);
                return getPreferenceService().getCapsulePreferenceLive(
                        capsuleId, clientInfo.getConversationId(), clientInfo.getRevision());
            }
        }.getResult();
    }
}
