/*
 * Retrofit interface for per-user preference endpoints under /companion/v1/user. It reads a
 * capsule's preference list, writes a capsule preference, reads proposal preferences for a request
 * context and writes a proposal preference. Reads come back in the ResponseCommon envelope, and
 * writes return Completable. The capsule preference read is declared twice on the same path and
 * queries, once as LiveData of ApiResponse and once as an RxJava Single, so Retrofit must have
 * call adapters for both return types.
 */
package com.samsung.android.bixby.companion.repository.user;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.companion.repository.data.remote.api.ApiResponse;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceProposalRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.PreferenceRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreferenceList;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds each request from the annotations. A null String query is left out of the URL,
 * and a null path value makes the call fail. Booleans are sent as true or false, and the location
 * list adds one location parameter per element, so two coordinates give location=a&location=b.
 */
public interface PolicyConfig {

    /**
     * getCapsulePreferenceLive
     *
     * @param capsuleId       capsuleId
     * @param conversationId  conversationId
     * @param revision        revision
     * @return the capsule preference list
     */
    @GET("/companion/v1/user/capsule-list/{capsuleId}/preference")
    LiveData<ApiResponse<ResponseCommon<PreferenceList>>> getCapsulePreferenceLive(@Path("capsuleId") String capsuleId,
                                                        @Query("conversationId") String conversationId,
                                                        @Query("revision") String revision
    );


    /**
     * getCapsulePreference
     *
     * @param capsuleId       capsuleId
     * @param conversationId  conversationId
     * @param revision        revision
     * @return the capsule preference list
     */
    @GET("/companion/v1/user/capsule-list/{capsuleId}/preference")
    Single<ResponseCommon<PreferenceList>> getCapsulePreference(@Path("capsuleId") String capsuleId,
                                                            @Query("conversationId") String conversationId,
                                                            @Query("revision") String revision
    );

    /**
     * postCapsulePreference
     *
     * @param preference   preference request body
     * @return the request result
     */
    @PUT("/companion/v1/user/capsule/preference")
    Completable postCapsulePreference(@retrofit2.http.Body PreferenceRequestBody preference);

    /**
     * getProposalPreferenceList
     *
     * @param location
     * @param inputId
     * @param requestId
     * @return Proposal Preference List
     */
    @GET("/companion/v1/user/proposal/preference-list")
    Single<ResponseCommon<ProposalPreferenceList>> getProposalPreferenceList(@Query("location") List<Double> location,
                                                                                             @Query("canTypeId") String inputId,
                                                                                             @Query("conversationId") String conversationId,
                                                                                             @Query("requestId") String requestId,
                                                                                             @Query("timezone") String companionTimeZone,
                                                                                             @Query("viewportId") String viewPortId,
                                                                                             @Query("handsFree") boolean isHfp,
                                                                                             @Query("screenLocked") boolean isLocked,
                                                                                             @Query("capsuleId") String capsuleId,
                                                                                             @Query("revision") String revision
    );

    /**
     * Like postCapsulePreference, this is sent as an HTTP PUT with the body serialized by the
     * configured converter. With the RxJava adapter, the Completable completes on a 2xx response
     * and errors with an HttpException otherwise, and no request is made until it is subscribed.
     */
    @PUT("/companion/v1/user/proposal/preference")
    Completable postProposalPreference(@retrofit2.http.Body PreferenceProposalRequestBody preferenceProposalRequestBody);

}
