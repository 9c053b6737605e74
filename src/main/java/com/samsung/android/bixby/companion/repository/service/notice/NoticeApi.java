/*
 * Retrofit endpoint for the notice list: one GET with no parameters, whose Single emits a
 * NoticeList wrapped in ResponseCommon.
 */
package com.samsung.android.bixby.companion.repository.service.notice;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.NoticeList;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface NoticeApi {

    @GET("/companion/v2/notice/notice-list")
    Single<ResponseCommon<NoticeList>> fetchNoticeList();
}
