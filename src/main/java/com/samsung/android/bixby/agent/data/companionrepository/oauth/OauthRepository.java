/*
 * Defines the Oauth repository type as a class with no fields or methods.
 */
package com.samsung.android.bixby.agent.data.companionrepository.oauth;

public class OauthRepository {
}
