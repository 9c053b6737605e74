package app.net.request;

/**
 * Every call in RequestManager passes null as obj.
 */
public interface ResponseCallback {
    /**
     * 콜백
     *
     * @param resp ApiResponse
     */
    void onResult(ApiResponse resp, Object obj);
}
