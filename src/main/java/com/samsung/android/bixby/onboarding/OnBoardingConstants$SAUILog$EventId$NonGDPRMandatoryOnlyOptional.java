/*
 * Groups three numeric string codes into one shared constant array.
 */
package com.samsung.android.bixby.onboarding;

public interface OnBoardingConstants$SAUILog$EventId$NonGDPRMandatoryOnlyOptional {
    String[] OPTIONS = new String[] {"1026","1027","1028"};
}
