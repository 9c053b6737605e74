/*
 * Groups three numeric string codes into one shared constant array.
 */
package com.samsung.android.bixby.onboarding;

public interface OnBoardingConstants$SAUILog$EventId$GDPRMandatoryAndOptionalItems {
    String[] OPTIONS = new String[] {"1047","1048","1049"};
}
