/*
 * Empty abstract base that UserCapsuleDao_Impl extends; it declares no members.
 */
package com.samsung.android.bixby.agent.data.companionrepository.user.local;

public abstract class UserCapsuleDao {
}
