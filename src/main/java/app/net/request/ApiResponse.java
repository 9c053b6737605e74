/*
 * Holds the outcome RequestManager hands to a ResponseCallback: a result code, a message, optional
 * data, the failure cause and the HTTP status.
 */
package app.net.request;

public class ApiResponse {

    private String resultCode;
    private String resultMessage;
    private Throwable error;
    /**
     * The raw JSON body text, set on a successful notification reply and on an error reply that
     * carries a server result code; otherwise null.
     */
    private Object data;
    /**
     * Set only on error replies, where it is -1 if Volley got no network response; it stays 0 on
     * success.
     */
    private int httpStatus;

    /**
     * "OK" when the server sent "0"; otherwise the server's own code, "VOLLEY_ERROR" or
     * "UNKNOWN_ERROR".
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public Object getData() {
        return data;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setData(Object data) {
        this.data = data;
    }


    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

}
