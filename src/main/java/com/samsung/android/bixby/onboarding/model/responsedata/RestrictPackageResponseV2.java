/*
 * Binds the generic V2 response wrapper to RestrictPackageDetail as its detail type.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

public class RestrictPackageResponseV2 extends ResponseCommonV2<RestrictPackageDetail> {
}
