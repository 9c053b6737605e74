/*
 * The states a Resource can report: success, error, loading or canceled.
 */
package com.samsung.android.bixby.agent.data.common.vo;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    CANCELED
}
