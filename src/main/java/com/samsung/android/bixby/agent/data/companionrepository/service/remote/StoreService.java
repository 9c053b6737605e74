/*
 * Describes the remote store endpoint as a Retrofit interface. A GET to the capsule path, with
 * capsuleId substituted into the URL, yields one wrapped Capsule response as an RxJava Single.
 */
package com.samsung.android.bixby.agent.data.companionrepository.service.remote;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.Capsule;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * retrofit service 인터페이스이며, get, post 등의 어노테이션은 서비스 인터페이스에 기입.
*/
public interface StoreService {

    @GET("/companion/v1/capsule/{capsuleId}")
    Single<ResponseCommon<Capsule>> getCapsuleDetail(@Path("capsuleId") String capsuleId);
}
