package com.samsung.android.bixby.agent.connection.grpc;

/**
 * Observes the events of an {@link IBixbyStream}.
 */
public interface IStreamObserver {

    /**
     * Stream has been terminated, raises error
     *
     * @param t exception that occurred
     */
    void onError(final Throwable t);

    /**
     * Stream has been canceled.
     *
     * @param description description as to why the stream was canceled
     */
    void onCancel(final String description);

    /**
     * Called once per response. The type is Object, so observers cast it to what their stream
     * sends.
     */
    void onNext(final Object response);

    /**
     * Normal end of the stream, as opposed to onError or onCancel.
     */
    void onComplete();

    /**
     * Sets the stream being observed
     *
     * @param stream stream to be observed
     */
    void setStream(final IBixbyStream stream);
}
