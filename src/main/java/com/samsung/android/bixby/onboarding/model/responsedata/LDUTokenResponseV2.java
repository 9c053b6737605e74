package com.samsung.android.bixby.onboarding.model.responsedata;

/**
 * Wrapper whose detail is typed as LDUTokenDetail.
 */
public class LDUTokenResponseV2 extends ResponseCommonV2<LDUTokenDetail> {
}
