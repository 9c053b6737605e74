/*
 * Repository for banner deck data, constructed from ThreadExecutors, a BannerDeckDao and an
 * Android Context, in that argument order.
 */
package com.samsung.android.bixby.agent.data.companionrepository.bannerdeck;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.local.BannerDeckDao;

public class BannerDeckRepository {
    public BannerDeckRepository(ThreadExecutors executors, BannerDeckDao bannerDeckDao, Context context) {
    }
}
