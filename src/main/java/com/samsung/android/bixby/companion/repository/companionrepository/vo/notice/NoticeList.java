package com.samsung.android.bixby.companion.repository.companionrepository.vo.notice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail of the notice list response: the notices the server currently offers.
 */
public class NoticeList {

    @Expose
    @SerializedName(value = "noticeList")
    private List<Notice> noticeList = null;

    public List<Notice> getNoticeList() {
        return this.noticeList;
    }
}
