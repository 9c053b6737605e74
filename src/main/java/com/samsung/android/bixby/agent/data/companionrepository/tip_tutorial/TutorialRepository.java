/*
 * Defines a class whose constructor takes an executor and a feature DAO but keeps neither, so
 * instances carry no state.
 */
package com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.FeatureDao;

public class TutorialRepository {

    public TutorialRepository(ThreadExecutors executors, FeatureDao featureDao) {}
}
