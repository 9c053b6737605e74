/*
 * Defines a class whose constructor accepts an executor, a tip DAO and a context but stores none
 * of them, so instances hold no state.
 */
package com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.TipDao;

public class TipRepository {

    public TipRepository(ThreadExecutors threadExecutors, TipDao tipDao, Context context) {}
}
