/*
 * Hands out the tip DAO and the feature DAO by asking the given MetaDatabase for each. The module
 * holds no fields, so one instance can serve every call.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.FeatureDao;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.TipDao;

public class TipTutorialModule {

    public TipDao provideTipDao(MetaDatabase db) {
        return db.tipDao();
    }

    public FeatureDao provideFeatureDao(MetaDatabase db) {
        return db.featureDao();
    }
}
