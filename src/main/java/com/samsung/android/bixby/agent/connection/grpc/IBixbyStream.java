package com.samsung.android.bixby.agent.connection.grpc;

import java.util.function.Consumer;

/**
 * Expected lifecycle is construct, then sendRequest while isActive, then release. The ASR stream
 * ignores release when inactive, and AbstractGrpcStream.cancel does nothing when inactive.
 */
public interface IBixbyStream {
    /**
     * Gets stream id.
     *
     * @return the stream id
     */
    long getId();

    /**
     * Is stream active.
     *
     * @return the stream is active
     */
    boolean isActive();

    /**
     * Set the channel information of the Stream.
     *
     * @param channelInfo the channel information
     */
    void setChannelInfo(final String channelInfo);

    /**
     * Construct and start the stream.
     *
     * @return the stream is started
     */
    boolean construct();

    /**
     * Stop and release the stream.
     */
    void release();

    /**
     * Send a bixby request through the stream.
     *
     * @param request the request
     * @return the bixby request is sent
     */
    boolean sendRequest(final Object request);

    /**
     * Mark Error in streams and call provided error handling callbacks.
     *
     * @param throwable     will contain the throwable or gRPC exception thrown
     * @param errorCallback will be called to perform predefined errorCallback for stream
     */
    void setError(Throwable throwable, Consumer<Throwable> errorCallback);

    /**
     * Get the error handling method that is associated with the stream.
     *
     * @return error handling method
     */
    int getErrorHandlingMethod();

    /**
     * Sets the error handling method to be used for the stream.
     *
     * @param errorHandlingMethod the desired method for error handling relative to the stream
     *                            type
     */
    void setErrorHandlingMethod(final int errorHandlingMethod);
}
