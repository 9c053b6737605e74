/*
 * Groups three numeric string codes into one shared constant array.
 */
package com.samsung.android.bixby.onboarding;

public interface OnBoardingConstants$SAUILog$EventId$NonGDPRMandatoryAndOptionalItems {
    String[] OPTIONS = new String[] {"1042","1043","1044"};
}
