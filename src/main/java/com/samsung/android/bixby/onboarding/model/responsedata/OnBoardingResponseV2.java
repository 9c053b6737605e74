package com.samsung.android.bixby.onboarding.model.responsedata;

/**
 * Wrapper whose detail is typed as OnBoardingDetail.
 */
public class OnBoardingResponseV2 extends ResponseCommonV2<OnBoardingDetail> {
}
