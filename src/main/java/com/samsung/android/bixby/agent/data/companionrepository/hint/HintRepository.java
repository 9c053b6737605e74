/*
 * Constructed from a HintDao, the single dependency that HintRepository_Factory resolves and
 * passes in.
 */
package com.samsung.android.bixby.agent.data.companionrepository.hint;

import com.samsung.android.bixby.agent.data.companionrepository.hint.local.HintDao;

public class HintRepository {

    public HintRepository(HintDao hintDao) {
    }

}
