/*
 * Serves user capsule preferences and preference proposals by pairing a local DAO stream with a
 * server request, and writes server results and state changes into the local tables. Each read
 * hands MergeUtils.getMergedObservable the database Observable, the server Single and a fetch
 * flag. Each server Single saves its result in doOnSuccess. Updates call the server first and
 * write the local row only in doOnComplete, so a failed request leaves local state unchanged.
 * Direct local writes catch SQLiteFullException and log it instead of letting it propagate.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.preference

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import android.content.Context
import android.database.sqlite.SQLiteFullException
import com.samsung.android.bixby.bridge.LogBridge
import com.samsung.android.bixby.companion.repository.common.network.config.Throttle
import com.samsung.android.bixby.companion.repository.common.network.query.ParamForPrefState
import com.samsung.android.bixby.companion.repository.common.network.query.ParamForProposal
import com.samsung.android.bixby.companion.repository.common.utils.MergeUtils
import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao
import com.samsung.android.bixby.companion.repository.companionrepository.preference.remote.PreferenceService
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceList
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceProposalRequestBody
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceRequestBody
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreferenceList

/**
 * Local reads and writes go through the two DAOs, and server calls go through the service from
 * CompanionServiceMgr; context is only used to build ParamForProposal.
 */
class PreferenceRepository(
    private val executor: ThreadExecutors,
    private val preferenceDao: PreferenceDao,
    private val proposalPreferenceDao: ProposalPreferenceDao,
    private val context: Context
) : IPreferenceDataSource {

    override fun deletePreferenceAll() {
        // The delete is queued on the disk IO executor and the method returns at once, so the
        // caller cannot observe when it finishes or whether it failed.
        executor.diskIO().execute { runDeletePreferenceAll() }
    }

    override fun deleteProposalAll() {
        executor.diskIO().execute { runDeleteProposalAll() }
    }

    override fun getPreferenceProposalList(
        isForced: Boolean,
        capsuleId: String?
    ): Observable<List<ProposalPreference>> {
        // Unlike getUserCapsulePreference, this passes isForced straight through with no Throttle
        // check, so proposal fetches are never throttled here.
        return MergeUtils.getMergedObservable(
            getPreferenceProposalsObservableFromDb(capsuleId),
            getPreferenceProposalsSingleFromServer(capsuleId),
            isForced
        )
    }

    override fun getUserCapsulePreference(
        isForced: Boolean,
        capsuleId: String
    ): Observable<List<Preference>> {
        // The fetch flag comes from Throttle for the key pair ("v_preference",
        // "getUserCapsulePreference"); the same pair is reset in resetThrottleIfEmpty and written
        // in savePreferenceList.
        return MergeUtils.getMergedObservable(
            getUserCapsulePreferenceObservableFromDb(capsuleId),
            getUserCapsulePreferenceSingleFromServer(capsuleId),
            Throttle.shouldFetchFromServer("v_preference", "getUserCapsulePreference", isForced)
        )
    }

    override fun updatePreferenceCompletable(
        capsuleId: String,
        id: String,
        state: String
    ): Completable {
        // ParamForPrefState is only read for conversationId; id and state reach the request body
        // unchanged from the arguments.
        val param = ParamForPrefState(capsuleId, id, state)
        val params = PreferenceRequestBody(
            capsuleId, param.conversationId, param.id,
            param.state
        )
        // Store the new state locally once the server call completes
        return getPreferenceService().updatePreferenceCompletable(params)
            .doOnComplete { runUpdatePreference(id, state) }
    }

    override fun updateUserProposalCompletable(
        capsuleId: String,
        id: String,
        state: String
    ): Completable {
        // ParamForProposal is built from context, and its device and session fields fill the
        // request body around the given capsuleId, id and state.
        val param = ParamForProposal(context, capsuleId)
        val params = PreferenceProposalRequestBody(
            capsuleId, param.conversationId,
            param.isHandsFree, id, param.location, param.requestId, param.isScreenLocked,
            state, param.timeZone, param.viewportId
        )
        // Store the new state locally once the server call completes
        return getPreferenceService().updateUserProposalCompletable(params)
            .doOnComplete { runUpdateProposalPreference(id, state) }
    }

    private fun runDeletePreferenceAll() {
        try {
            // Only SQLiteFullException is caught; any other exception is thrown on the executor
            // thread.
            preferenceDao.deletePreferenceAll()
        } catch (e: SQLiteFullException) {
            LogBridge.info(TAG, e.message ?: "")
        }
    }

    private fun runDeleteProposalAll() {
        try {
            proposalPreferenceDao.deleteProposalAll()
        } catch (e: SQLiteFullException) {
            LogBridge.info(TAG, e.message ?: "")
        }
    }

    private fun getPreferenceProposalsObservableFromDb(capsuleId: String?): Observable<List<ProposalPreference>> {
        // Both null and "" select every stored proposal rather than one capsule's.
        return if (!capsuleId.isNullOrEmpty()) {
            proposalPreferenceDao.getProposalByCapsuleId(capsuleId)
        } else {
            proposalPreferenceDao.loadProposalsAll()
        }
    }

    private fun getPreferenceProposalsSingleFromServer(capsuleId: String?): Single<List<ProposalPreference>> {
        // A null capsuleId becomes "" for the request parameters, but the original nullable value
        // is what gets passed on to updateWithNewProposalPreferenceList.
        val param = ParamForProposal(context, capsuleId ?: "")
        val response = getPreferenceService().getPreferenceProposalList(
            param.location, param.canTypeId, param.conversationId,
            param.requestId, param.timeZone, param.viewportId, param.isHandsFree,
            param.isScreenLocked, param.capsuleId, param.revision
        )
        // Map the response to its detail, then to the proposal list
        val detail = response
            .map { responses: ResponseCommon<ProposalPreferenceList> -> responses.detail }
        val proposals = detail
            .map { list: ProposalPreferenceList -> list.preferenceProposalList }
        // Save the fetched proposals on success
        return proposals
            .doOnSuccess { proposalPreferenceList: List<ProposalPreference>? ->
                updateWithNewProposalPreferenceList(
                    proposalPreferenceList,
                    capsuleId
                )
            }
    }

    private fun getPreferenceService(): PreferenceService {
        // The service is looked up on each call rather than kept in a field.
        return CompanionServiceMgr.preferenceService
    }

    private fun getUserCapsulePreferenceObservableFromDb(capsuleId: String): Observable<List<Preference>> {
        val observable = preferenceDao.getPreferenceByCapsuleId(capsuleId)
        // Run the check on every emission, with no-op error and completion handlers
        return observable
            .doOnNext { list: List<Preference> -> resetThrottleIfEmpty(list) }
    }

    private fun resetThrottleIfEmpty(list: List<*>) {
        // An empty cached list clears the recorded fetch time for the throttle key pair, so the
        // absence of data is not treated as a recent fetch.
        if (list.isEmpty()) {
            Throttle.resetFetchedTime("v_preference", "getUserCapsulePreference")
        }
    }

    private fun getUserCapsulePreferenceSingleFromServer(capsuleId: String): Single<List<Preference>> {
        val param = ParamForProposal(context, capsuleId)
        val response = getPreferenceService().getUserCapsulePreference(
            capsuleId,
            param.conversationId, param.revision
        )
        // Map the response to its detail, then to the preference list
        val detail = response
            .map { responses: ResponseCommon<PreferenceList> -> responses.detail }
        val preferences = detail
            .map { list: PreferenceList -> list.preferenceList }
        // Save the fetched preferences on success
        return preferences
            .doOnSuccess { preferenceList: List<Preference> -> savePreferenceList(capsuleId, preferenceList) }
    }

    private fun savePreferenceList(capsuleId: String, preferenceList: List<Preference>) {
        for (preference in preferenceList) {
            // Each item is stamped with the requested capsuleId before saving, so the stored rows
            // carry the same capsuleId that getPreferenceByCapsuleId is queried with.
            preference.setCapsuleId(capsuleId)
        }
        // A failure here is not caught; because this runs inside doOnSuccess, the exception
        // reaches the Single's subscriber as an error, and the fetch time below is then not
        // written.
        preferenceDao.updateWithNewPreferenceList(preferenceList)
        // The fetch time is recorded only after the DAO update returns, so a fetch whose save
        // throws does not count toward the throttle.
        Throttle.writeFetchedTime("v_preference", "getUserCapsulePreference")
    }

    private fun updateWithNewProposalPreferenceList(
        proposalPreferenceList: List<ProposalPreference>?,
        capsuleId: String?
    ) {
        // The list and capsuleId are passed through unchanged, nulls included.
        proposalPreferenceDao.updateWithNewProposalPreferenceList(proposalPreferenceList, capsuleId)
    }

    private fun runUpdatePreference(id: String, state: String) {
        try {
            // This runs inside doOnComplete on whichever thread completes the server call;
            // catching SQLiteFullException lets the Completable still complete after a successful
            // server update.
            preferenceDao.updatePreference(id, state)
        } catch (e: SQLiteFullException) {
            LogBridge.info(TAG, e.message ?: "")
        }
    }

    private fun runUpdateProposalPreference(id: String, state: String) {
        try {
            // Same pattern as runUpdatePreference: a full database is logged, and the proposal
            // Completable still completes.
            proposalPreferenceDao.updateProposalPreference(id, state)
        } catch (e: SQLiteFullException) {
            LogBridge.info(TAG, e.message ?: "")
        }
    }

    companion object {
        /**
         * Tag passed to LogBridge.info by each of the four run… methods when they catch
         * SQLiteFullException.
         */
        private const val TAG = "PreferenceRepository"
    }
}
