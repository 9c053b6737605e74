package com.samsung.android.bixby.companion.repository.companionrepository.activity.remote;

import Bt.b_2;
import Bt.f_2;
import Bt.s_2;
import Bt.t;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivityList;

import java.util.List;

/**
 * This class defines service API of activity
 */

public interface ActivityService {

    /**
     * Deletes the user's activity data for one capsule; capsuleId fills the path segment.
     */
    @b_2("/companion/v1/user/activity/capsule-list/{capsuleId}")
    Vp.b_2 deleteUserDataForCapsuleCompletable(@s_2("capsuleId") String capsuleId);

    /**
     * Each argument becomes the query parameter named in its annotation, so converdationId is sent
     * as conversationId. The reply is a TransActivityList inside ResponseCommon, not the plain
     * list IActivityDataSource exposes.
     */
    @f_2("/companion/v1/user/activity/activity-list")
    z_2<ResponseCommon<TransActivityList>> getActivityListSingle(@t("location") List<Double> locationArray,
                                                                 @t("conversationId") String converdationId,
                                                                 @t("requestId") String requestId,
                                                                 @t("timezone") String timezone,
                                                                 @t("viewportId") String viewportId,
                                                                 @t("handsFree") boolean handsFreeEnabled,
                                                                 @t("screenLocked") boolean screenLocked,
                                                                 @t("capsuleId") String capsuleId,
                                                                 @t("revision") String revision,
                                                                 @t("activitySortBy") String activitySortBy);
}
