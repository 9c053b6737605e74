package com.samsung.android.bixby.companion.repository.companionrepository.notice.remote;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.NoticeList;

/**
 * Carries no path of its own; each versioned subinterface supplies the endpoint for getNoticeList.
 */
public interface NoticeService {

    z_2<ResponseCommon<NoticeList>> getNoticeList();
}
