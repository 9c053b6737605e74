/*
 * Declares the two activity data operations as RxJava results: deleting a user's data for a
 * capsule and loading a capsule's activity list.
 */
package com.samsung.android.bixby.companion.repository.activity;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ActivityRepository {
    Completable deleteUserDataForCapsuleCompletable(String capsuleId);


    Single<List<TransActivity>> getActivityListSingle(String capsuleId);
}
