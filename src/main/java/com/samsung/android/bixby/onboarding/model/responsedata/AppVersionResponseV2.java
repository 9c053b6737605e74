/*
 * Extends the raw type, so getDetail returns Object with no typed structure.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

public class AppVersionResponseV2 extends ResponseCommonV2 {
}
