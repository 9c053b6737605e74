/*
 * Groups three numeric string codes into one shared constant array.
 */
package com.samsung.android.bixby.onboarding;

public interface OnBoardingConstants$SAUILog$EventId$GDPRAndNonGDPROptionalMultiItem {
    String[] OPTIONS = new String[] {"1038","1039","1040"};
}
