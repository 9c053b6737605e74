/*
 * Supplies the HintDao by asking the MetaDatabase for it; the matching factory adds a null check.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.hint.local.HintDao;

public class HintModule {

    public HintDao provideHintDao(MetaDatabase database) {
        return database.hintDao();
    }
}
