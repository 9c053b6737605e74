/*
 * Takes thread executors, a NoticeDao and an Android Context in its constructor, the three
 * dependencies NoticeRepository_Factory supplies in that order.
 */
package com.samsung.android.bixby.agent.data.companionrepository.notice;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.notice.local.NoticeDao;

public class NoticeRepository {

    public NoticeRepository(ThreadExecutors executors, NoticeDao dao, Context context) {
    }
}
