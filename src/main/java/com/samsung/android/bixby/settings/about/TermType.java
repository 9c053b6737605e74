/*
 * Declares an enum whose only constant is TERM_AND_DETAIL.
 */
package com.samsung.android.bixby.settings.about;

public enum TermType {
    TERM_AND_DETAIL
}
