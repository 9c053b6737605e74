package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import d.c.e.y.a;

import java.util.List;

/**
 * Declares no accessors, so code outside this class cannot read these private fields directly.
 */
public class PopupInfoResponse {
    @d.c.e.y.c_2("resultCode")
    @a
    private String resultCode;

    @d.c.e.y.c_2("resultMessage")
    @a
    private String resultMessage;

    @d.c.e.y.c_2("information")
    @a
    private List<PopupInfo> detail;

}
