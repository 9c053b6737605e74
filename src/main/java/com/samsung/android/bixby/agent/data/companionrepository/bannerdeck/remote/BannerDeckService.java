/*
 * Declares no methods, so it defines no requests of its own.
 */
package com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.remote;

public interface BannerDeckService {
}
