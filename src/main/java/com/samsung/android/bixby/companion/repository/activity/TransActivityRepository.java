/*
 * Bridges the remote activity service and the local activity table for a capsule. Fetching builds
 * query values from the context and capsule id, calls the service, unwraps the response envelope
 * and stamps the envelope's request id onto every activity before emitting the list. Deleting
 * calls the server first and removes the capsule's local rows only after that call completes. The
 * service is looked up from ServiceManager on each call, while the DAO is injected through the
 * constructor.
 */
package com.samsung.android.bixby.companion.repository.activity;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivity;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivityList;
import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.common.network.query.ParamForActivity;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.activity.dao.ActivityDao;
import com.samsung.android.bixby.companion.repository.activity.service.ActivityService;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;
import java.util.List;

public final class TransActivityRepository implements ActivityRepository {

    /**
     * Companion has no members besides its two constructors.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Read only when building ParamForActivity for the list query.
     */
    private final Context context;
    private final ExecutorProvider executor;

    private final ActivityDao activityDao;

    /**
     * The delete path's completion callback reaches the local table through this getter.
     */
    public final ActivityDao getActivityDao() {
        return this.activityDao;
    }

    public TransActivityRepository(Context context, ExecutorProvider executor, ActivityDao activityDao) {
        this.context = context;
        this.executor = executor;
        this.activityDao = activityDao;
    }


    /**
     * Nothing runs until subscribed, and an error from the server call skips doOnComplete, so
     * local rows survive a failed remote deletion.
     */
    @Override
    public Completable deleteUserDataForCapsuleCompletable(String capsuleId) {
        // Once the server has deleted the capsule's data, the locally stored activities are removed as well.
        Completable completable = getActivityService().deleteUserDataForCapsuleCompletable(capsuleId).doOnComplete(() -> this.getActivityDao().deleteActivityByCapsuleId(capsuleId));

        return completable;
    }

    @Override
    public Single<List<TransActivity>> getActivityListSingle(String capsuleId) {

        // Supplies location, conversation id, request id, time zone, viewport, hands-free,
        // screen-lock and revision values for the query.
        ParamForActivity param = new ParamForActivity(context, capsuleId);

        // The sort key is fixed to creation time; the first map unwraps the envelope and the
        // second normalises the activity list.
        Single<List<TransActivity>> response = getActivityService().getActivityListSingle(param.getLocation(), param.getConversationId(), param.getRequestId(),
                param.getTimeZone(), param.getViewportId(), param.isHandsFree(),
                param.isScreenLocked(), capsuleId, param.getRevision(), "CREATION_TIME")
                .map((r) -> extractDetail(r))
                .map((detail) -> extractActivities(detail));

        return response;

    }

    /**
     * The service is fetched from ServiceManager on each call instead of being stored in a field.
     */
    private ActivityService getActivityService() {
        ActivityService activityService = ServiceManager.getInstance().getStorageConfig();
        return activityService;
    }

    private static final TransActivityList extractDetail(ResponseCommon<TransActivityList> it) {
        return it.getDetail();
    }

    /**
     * A null activity list becomes an empty list, so subscribers never get null. Every activity
     * receives the envelope's request id, which may itself be null. The activities are modified in
     * place, not copied.
     */
    private static final List extractActivities(TransActivityList it) {
        String requestId = it.getRequestId();
        List itActivities = it.getActivityList();
        List activities = itActivities != null ? itActivities : CollectionsKt.emptyList();
        Iterator iterator = activities.iterator();

        while (iterator.hasNext()) {
            TransActivity activity = (TransActivity) iterator.next();
            activity.setRequestId(requestId);
        }
        return activities;
    }

    /**
     * The marker constructor only delegates to the private no-argument one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
