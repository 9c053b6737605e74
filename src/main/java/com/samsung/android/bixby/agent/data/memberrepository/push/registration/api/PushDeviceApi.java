package com.samsung.android.bixby.agent.data.memberrepository.push.registration.api;

import com.samsung.android.bixby.agent.data.memberrepository.push.registration.response.PushDeviceResponse;

import f.d.q;

import java.util.Map;

import m.s.o;
import m.s.p;
import m.s.s;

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
    @o("/member/api/v1/users/{userId}/push/device")
    q<PushDeviceResponse> registerDevice(@s("userId") String userId,
                                         @m.s.a Map<String, String> credentials);

    /**
     * 푸시 기기 정보 업데이트
     * @param userId        유저아이디
     * @param credentials   푸시 기기 등록 정보
     * @return 등록/업데이트 결과
     */
    @p("/member/api/v1/users/{userId}/push/device")
    q<PushDeviceResponse> updateDevice(@s("userId") String userId,
                                       @m.s.a Map<String, String> credentials);
}
