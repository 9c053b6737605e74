/*
 * Contract for user-related remote operations, grouped into device registration and user reset,
 * low-confidence hints, and per-friend enabled capsule lists. Operations with no payload return an
 * RxJava Completable, which signals only completion or error. Fetches return a Single, which emits
 * exactly one value or an error. Callers chain on these types instead of blocking for a result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.user;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintRequestBody;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * UserRepository implements every method here by calling the remote user service, and unwraps
 * response envelopes before emitting.
 */
public interface IUserDataSource {
    // -------------------------------------------------------------------------------------------------------
    // User
    // -------------------------------------------------------------------------------------------------------
    // 1) USER device 정보 등록
    Completable createUserDeviceCompletable(String fcmToken, String locale);

    // 2) USER device 정보 갱신
    Completable updateUserDeviceCompletable(String fcmToken, String locale);

    // 3) Bixby Service User 정보 초기화
    Completable requestResetUserInformationCompletable();

    // -------------------------------------------------------------------------------------------------------
    // Hint & Capsule
    // -------------------------------------------------------------------------------------------------------
    // 1) Low Confidence Hint List await Fetch
    Single<List<CapsuleHint>> getLowConfidenceHintList(LowConfidenceHintRequestBody requestBody);

    // -------------------------------------------------------------------------------------------------------
    // Settings
    // -------------------------------------------------------------------------------------------------------
    // 1) 친구별 Enabled Capsule List await Fetch
    Single<CapsuleSimpleList> getEnabledCapsuleListByServiceIdSingle(Integer friendId, Integer sectionId, String appId);
}
