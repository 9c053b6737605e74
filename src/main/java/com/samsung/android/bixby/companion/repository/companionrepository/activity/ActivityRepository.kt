/*
 * Fetches and deletes a capsule's activities by forwarding calls to the activity service held by
 * CompanionServiceMgr. Deletion passes the capsule id straight through as a Completable. Listing
 * builds request parameters from the context and the capsule id, then calls the service. It
 * unwraps the response detail and copies the detail's requestId onto each activity before
 * returning the list.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.activity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import android.content.Context

import com.samsung.android.bixby.companion.repository.common.network.query.ParamForActivity
import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr
import com.samsung.android.bixby.companion.repository.companionrepository.activity.remote.ActivityService
import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivity
import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivityList

class ActivityRepository(
    val context: Context,
    val executor: ThreadExecutors
) : IActivityDataSource {

    /**
     * The service is looked up through CompanionServiceMgr on every use, so a reset() there takes
     * effect without rebuilding this repository.
     */
    private val activityService: ActivityService get() = CompanionServiceMgr.activityService

    override fun deleteUserDataForCapsuleCompletable(capsuleId: String): Completable {
        return activityService.deleteUserDataForCapsuleCompletable(capsuleId)
    }

    override fun getActivityListSingle(capsuleId: String): Single<List<TransActivity>> {
        val activityParam = ParamForActivity(context, capsuleId)
        val activityListSingle = (activityParam).run {
            // The arguments are members of ParamForActivity, read through run. The sort key is
            // fixed to CREATION_TIME.
            activityService.getActivityListSingle(
                location,
                conversationId,
                requestId,
                timeZone,
                viewportId,
                isHandsFree,
                isScreenLocked,
                capsuleId,
                revision,
                "CREATION_TIME"
            )
        }
        // Maps the response to its detail, then to the activities of that detail.
        val detailSingle = activityListSingle.map { response: ResponseCommon<TransActivityList> -> response.detail }
        // Nothing is sent until the returned Single is subscribed. A failed request reaches the
        // subscriber as an error and skips both map steps.
        return detailSingle.map { list: TransActivityList -> collectActivities(list) }
    }

    companion object {
        /**
         * Changes the activities in place: each one gets the list's requestId, replacing any value
         * it had. A null activityList gives an empty list. For example, a detail with requestId R
         * and two activities returns both activities, each now carrying R.
         */
        private fun collectActivities(list: TransActivityList): List<TransActivity> {
            list.apply {
                requestId.let { requestId ->
                    (activityList.orEmpty()).forEach { activity -> activity.requestId = requestId }
                }
            }
            return list.activityList.orEmpty()
        }
    }
}
