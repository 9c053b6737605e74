/*
 * Abstract base for hint storage; HintDao_Impl extends it with Room statements.
 */
package com.samsung.android.bixby.agent.data.companionrepository.hint.local;

public abstract class HintDao {
}
