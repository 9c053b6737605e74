package com.samsung.android.bixby.companion.repository.common.vo;

/**
 * Status of a resource.
 */
public enum Status {
    SUCCESS,
    /**
     * Resource.error is the only factory that fills in errCode.
     */
    ERROR,
    LOADING,
    CANCELED
}
