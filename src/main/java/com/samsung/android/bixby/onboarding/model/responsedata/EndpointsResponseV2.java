package com.samsung.android.bixby.onboarding.model.responsedata;

/**
 * Wrapper whose detail is typed as EndpointsDetail.
 */
public class EndpointsResponseV2 extends ResponseCommonV2<EndpointsDetail> {
}
