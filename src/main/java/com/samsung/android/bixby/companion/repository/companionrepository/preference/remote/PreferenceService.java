/*
 * Declares, as a Retrofit interface, the companion server calls that read and update a user's
 * preferences for a capsule and the proposed preferences offered to the user. Retrofit builds the
 * implementation, so each annotation fixes the HTTP verb, path and parameter names that go on the
 * wire. The two GET calls return RxJava 3 Singles whose payload is wrapped in ResponseCommon. The
 * two PUT calls return Completables that report only success or failure.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.preference.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.PUT;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceProposalRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreferenceList;

import java.util.List;

public interface PreferenceService {

    /**
     * capsuleId is placed into the path, while conversationId and revision go into the query
     * string; Retrofit omits a query parameter whose value is null.
     */
    @GET("/companion/v1/user/capsule-list/{capsuleId}/preference")
    Single<ResponseCommon<PreferenceList>> getUserCapsulePreference(
            @Path("capsuleId") String capsuleId,
            @Query("conversationId") String conversationId,
            @Query("revision") String revision);

    /**
     * Retrofit sends the location list as one repeated "location" parameter per element, so two
     * coordinates give two entries. The two primitive booleans are always sent as "true" or
     * "false".
     */
    @GET("/companion/v1/user/proposal/preference-list")
    Single<ResponseCommon<ProposalPreferenceList>> getPreferenceProposalList(
            @Query("location") List<Double> location,
            @Query("canTypeId") String canTypeId,
            @Query("conversationId") String conversationId,
            @Query("requestId") String requestId,
            @Query("timezone") String timezone,
            @Query("viewportId") String viewportId,
            @Query("handsFree") boolean handsFree,
            @Query("screenLocked") boolean screenLocked,
            @Query("capsuleId") String capsuleId,
            @Query("revision") String revision);

    /**
     * The request body is serialized by the converter configured on the Retrofit instance, and any
     * response body is discarded.
     */
    @PUT("/companion/v1/user/capsule/preference")
    Completable updatePreferenceCompletable(@Body PreferenceRequestBody requestBody);

    /**
     * Uses the same PUT pattern as the capsule preference update, but on the proposal path with a
     * proposal-specific body type.
     */
    @PUT("/companion/v1/user/proposal/preference")
    Completable updateUserProposalCompletable(@Body PreferenceProposalRequestBody requestBody);
}
