/*
 * Binds the notice-list fetch to the bixby3 v1 path as a Retrofit GET. The leading slash makes
 * Retrofit resolve the path from the host root, so any path in the base URL is dropped.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.notice.remote;

import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.NoticeList;

public interface NoticeService3_0 extends NoticeService {

    @Override
    @GET("/bixby3/v1/notice/notice-list")
    Single<ResponseCommon<NoticeList>> getNoticeList();
}
