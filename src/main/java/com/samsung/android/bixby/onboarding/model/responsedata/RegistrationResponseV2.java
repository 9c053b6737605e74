package com.samsung.android.bixby.onboarding.model.responsedata;

/**
 * Wrapper whose detail is typed as RegistrationDetail.
 */
public class RegistrationResponseV2 extends ResponseCommonV2<RegistrationDetail> {
}
