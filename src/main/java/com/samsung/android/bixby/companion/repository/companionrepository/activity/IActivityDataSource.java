package com.samsung.android.bixby.companion.repository.companionrepository.activity;

import Vp.b_2;
import Vp.z_2;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivity;

import java.util.List;

/**
 * Activity operations for one capsule, keyed by capsuleId in both methods.
 */
public interface IActivityDataSource {

    b_2 deleteUserDataForCapsuleCompletable(String capsuleId);
    z_2<List<TransActivity>> getActivityListSingle(String capsuleId);
}
