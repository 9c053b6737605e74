package com.samsung.android.bixby.onboarding.model.responsedata;

/**
 * Wrapper whose detail is typed as PackageListDetail.
 */
public class PackageListResponseV2 extends ResponseCommonV2<PackageListDetail> {
}
