/*
 * Declares an abstract DAO base with no members, which SectionDao_Impl extends.
 */
package com.samsung.android.bixby.agent.data.companionrepository.service.local;

public abstract class SectionDao {


}
