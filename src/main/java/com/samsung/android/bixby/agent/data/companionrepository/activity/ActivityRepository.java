/*
 * Repository for activity data, constructed from an Android Context, a ThreadExecutors instance
 * and an ActivityDao, in that argument order.
 */
package com.samsung.android.bixby.agent.data.companionrepository.activity;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.activity.local.ActivityDao;

public class ActivityRepository {
    public ActivityRepository(Context context, ThreadExecutors executors, ActivityDao activityDao) {
    }
}
