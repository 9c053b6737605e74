/*
 * Declares the activity operations a repository offers as RxJava types: a Completable that clears
 * a capsule's user data and a Single that emits that capsule's activity list.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.activity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivity;

import java.util.List;

public interface IActivityDataSource {

    Completable deleteUserDataForCapsuleCompletable(String capsuleId);
    Single<List<TransActivity>> getActivityListSingle(String capsuleId);
}
