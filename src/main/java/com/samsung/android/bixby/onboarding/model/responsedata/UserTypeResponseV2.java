/*
 * Binds the generic V2 response wrapper to UserTypeDetail as its detail type.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

public class UserTypeResponseV2 extends ResponseCommonV2<UserTypeDetail> {
}
