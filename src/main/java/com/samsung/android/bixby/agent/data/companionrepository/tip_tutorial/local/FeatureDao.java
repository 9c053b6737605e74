/*
 * Abstract base with no members; FeatureDao_Impl extends it.
 */
package com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local;

public abstract class FeatureDao {
}
