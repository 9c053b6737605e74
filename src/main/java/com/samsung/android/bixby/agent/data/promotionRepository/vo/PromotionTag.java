package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import d.c.e.y.a;

/**
 * Fields are package-private with no accessors; redeemed and points are kept as strings.
 */
public class PromotionTag {

    @d.c.e.y.c_2("tag")
    @a
    String tag;

    @d.c.e.y.c_2("redeemed")
    @a
    String redeemed;

    @d.c.e.y.c_2("points")
    @a
    String points;
}
