package com.samsung.android.bixby.onboarding;

/**
 * Ids of the data-binding variables of this package's layouts, as the data-binding compiler
 * numbers them: 0 stands for a change of the whole object. The bindings read no other id.
 */
public class BR {
    public static final int _all = 0;
}
