/*
 * Declares the Oauth remote service interface, which has no methods.
 */
package com.samsung.android.bixby.agent.data.companionrepository.oauth.remote;

public interface OauthService {
}
