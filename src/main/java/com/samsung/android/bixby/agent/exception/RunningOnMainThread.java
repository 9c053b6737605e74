/*
 * Unchecked exception with no message, fields or constructors of its own.
 */
package com.samsung.android.bixby.agent.exception;

public class RunningOnMainThread extends RuntimeException {
}
