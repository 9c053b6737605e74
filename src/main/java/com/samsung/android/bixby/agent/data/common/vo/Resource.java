/*
 * Pairs a result value with a Status, a message and an error code, so one type can report loading,
 * success, failure or cancellation of a data request. The static factories fill the fields per
 * status. success and loading carry no message, error carries both a message and a code, and
 * cancel carries a message. All fields are final.
 */
package com.samsung.android.bixby.agent.data.common.vo;

public class Resource<T> {

    public final Status status;
    public final T data;
    public final String message;
    public final String errCode;

    public Resource(Status status, String errCode, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errCode = errCode;
    }

    public Resource(Status status, T data, String message) {
        this(status, null, data, message);
    }

    public static <T> Resource<T> cancel(String message, T data) {
        return new Resource<>(Status.CANCELED, data, message);
    }

    public static <T> Resource<T> error(String message, String errCode, T data) {
        return new Resource<>(Status.ERROR, errCode, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * Compares status, message and data but not errCode, so two errors that differ only in code
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Resource<?> resource = (Resource<?>) obj;

        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps equal objects at equal hashes. It
        // needs status to be non-null, and every factory sets one.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // errCode is left out of the text.
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
