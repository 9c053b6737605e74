package com.samsung.android.bixby.companion.repository.service.notice;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.NoticeList;

import f.d.x;

import m.s.GET;

public interface NoticeApi {

    /**
     * Takes no parameters; the response wraps a NoticeList inside ResponseCommon.
     */
    @GET("/companion/v2/notice/notice-list")
    x<ResponseCommon<NoticeList>> fetchNoticeList();
}
