/*
 * Outcome sent along with the result of a service call.
 */
package com.samsung.android.phoebus.action.engine;

public enum ServiceCallResponseType {
    SUCCESS, FAIL
}
