/*
 * Abstract base for banner deck data access, extended by BannerDeckDao_Impl.
 */
package com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.local;

public abstract class BannerDeckDao {

}
