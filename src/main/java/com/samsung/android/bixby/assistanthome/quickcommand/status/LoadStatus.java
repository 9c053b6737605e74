/*
 * Lists three load outcomes: SUCCESS, and the two error values POST_ERROR and FETCH_ERROR.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.status;

public enum LoadStatus {
    POST_ERROR, SUCCESS, FETCH_ERROR
}
