/*
 * Retrofit interface for member device endpoints: a GET of a user's device list with an
 * isCompanion flag, wrapped in ResponseCommon, and a DELETE that unlinks a given service id from
 * the user and completes without a body.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.device.remote;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.DeviceList;
public interface DeviceService {

    /**
     * userId is placed in the path, so callers must pass a non-empty id; DeviceRepository checks
     * this first.
     */
    @GET("/member/api/v1/users/{userId}/device-list")
    Single<ResponseCommon<DeviceList>> getDeviceList(
            @Path("userId") String userId,
            @Query("isCompanion") Boolean isCompanion);

    @DELETE("/member/api/v1/users/{userId}/unlink")
    Completable unlinkDevice(@Path("userId") String userId, @Query("unlinkServiceId") String serviceId);

}
