/*
 * Binds the notice-list fetch to the companion v2 path as a Retrofit GET. The leading slash makes
 * Retrofit resolve the path from the host root, so any path in the base URL is replaced.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.notice.remote;

import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.NoticeList;

public interface NoticeService2_0 extends NoticeService {

    @Override
    @GET("/companion/v2/notice/notice-list")
    Single<ResponseCommon<NoticeList>> getNoticeList();
}
