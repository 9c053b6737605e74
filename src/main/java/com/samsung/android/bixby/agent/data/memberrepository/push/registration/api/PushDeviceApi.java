package com.samsung.android.bixby.agent.data.memberrepository.push.registration.api;

import com.samsung.android.bixby.agent.data.memberrepository.push.registration.response.PushDeviceResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * 푸시 기기 등록 및 업데이트 API
 *
 */
public interface PushDeviceApi {

    /**
     * 푸시 기기 등록
     * @param userId        유저아이디
     * @param credentials   푸시 기기 등록 정보
     * @return 등록 결과
     */
    @POST("/member/api/v1/users/{userId}/push/device")
    Observable<PushDeviceResponse> registerDevice(@Path("userId") String userId,
                                         @retrofit2.http.Body Map<String, String> credentials);

    /**
     * 푸시 기기 정보 업데이트
     * @param userId        유저아이디
     * @param credentials   푸시 기기 등록 정보
     * @return 등록/업데이트 결과
     */
    @PUT("/member/api/v1/users/{userId}/push/device")
    Observable<PushDeviceResponse> updateDevice(@Path("userId") String userId,
                                       @retrofit2.http.Body Map<String, String> credentials);
}
