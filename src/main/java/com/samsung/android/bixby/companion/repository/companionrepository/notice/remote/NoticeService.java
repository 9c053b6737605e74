/*
 * Declares the one notice-list fetch, which yields a NoticeList wrapped in ResponseCommon, for
 * versioned endpoint interfaces to bind to a path.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.notice.remote;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.NoticeList;

public interface NoticeService {

    Single<ResponseCommon<NoticeList>> getNoticeList();
}
