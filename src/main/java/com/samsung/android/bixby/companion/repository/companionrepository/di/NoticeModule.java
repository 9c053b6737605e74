/*
 * Supplies the notice DAO by building NoticeDao_Impl over the given meta database. Each call
 * returns a new DAO object, and the component's DoubleCheck wrapper keeps one of them.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.notice.local.NoticeDao;
import com.samsung.android.bixby.companion.repository.companionrepository.notice.local.NoticeDao_Impl;

public class NoticeModule {

    public NoticeDao provideNoticeDao(MetaDatabase db) {
        return new NoticeDao_Impl(db);
    }
}
