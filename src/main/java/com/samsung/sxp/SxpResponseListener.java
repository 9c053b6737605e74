package com.samsung.sxp;

import com.samsung.sxp.connectors.ValueHolder;

/**
 * Callback for managing responses from the SXP back-end. Specialize the type
 * when implementing for safety and convenience.
 *
 * @param <T> The expected return type for this listener
 */
public interface SxpResponseListener<T> {

    /**
     * Contains a successful response, either from the SXP back-end or from the cache.
     * @param taskId The ID used to make the initial request
     * @param responseObj A ValueHolder wrapping the resulting objects from a successful
     *                    request
     * @param url The URL used for the request, or null for cached responses
     */
    void onSuccess(int taskId, ValueHolder<T> responseObj, String url);


    /**
     * Contains the details of a failed request.
     *
     * @param taskId ID used to make the initial request
     * @param error An error object containing publicly releasable error details. Check the
     *              cause to determine which error happened.
     * @param url The URL used for the request, or null if no request was made
     */
    void onError(int taskId, SXPSdkResponseErrors error, final String url);
}
