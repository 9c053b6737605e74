/*
 * Groups three numeric string codes into one shared constant array.
 */
package com.samsung.android.bixby.onboarding;

public interface OnBoardingConstants$SAUILog$EventId$GDPRMandatoryOnlyOptional {
    String[] OPTIONS = new String[] {"1031","1032","1033"};
}
