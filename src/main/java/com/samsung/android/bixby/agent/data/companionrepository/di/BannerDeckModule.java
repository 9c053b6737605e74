/*
 * Supplies the BannerDeckDao by asking the given MetaDatabase for it;
 * BannerDeckModule_ProvideBannerDeckDaoFactory calls this and rejects a null result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.local.BannerDeckDao;

public class BannerDeckModule {

    public BannerDeckDao provideBannerDeckDao(MetaDatabase metaDatabase) {
        return metaDatabase.bannerDeckDao();
    }
}
