/*
 * Declares the reactive operations for reading enabled capsule lists, registering or updating the
 * user device, resetting configuration and fetching low-confidence hints.
 */
package com.samsung.android.bixby.agent.data.capsule.repository;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintRequestBody;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface CapsuleRepository {

    /**
     * Pages through the capsules enabled for the single device that serviceId identifies.
     */
    Single<CapsuleSimpleList> getEnabledCapsuleListByServiceId(
            Integer start,
            Integer count,
            String serviceId);

    Completable updateUserDevice(String deviceName, String svcId);

    /**
     * In CapsuleRepositoryImpl, isNetworkEvent is passed straight to the device-list lookup.
     */
    Single<CapsuleSimpleList> getEnabledCapsuleList(
            Integer start,
            Integer count,
            boolean isNetworkEvent);

    Completable createUserDevice(String deviceName, String svcId);

    Completable resetConfiguration();

    Single<List<CapsuleHint>> getLowConfidenceHints(LowConfidenceHintRequestBody body);
}
