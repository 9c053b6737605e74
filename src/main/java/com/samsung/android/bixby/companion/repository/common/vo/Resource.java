/*
 * Immutable holder that pairs a payload with a Status, an optional message and an optional error
 * code. The static factories fix the status: cancel and error carry a message, loading and success
 * leave it null, and only error fills errCode, which the three-argument constructor leaves null.
 * All four fields are final and public, so they are read directly.
 */
package com.samsung.android.bixby.companion.repository.common.vo;

/**
 * A generic class that holds a value with its status.
 */
public class Resource<T> {

    public final Status status;

    public final String errCode;

    public final String message;

    public final T data;

    public Resource(Status status, T data, String message) {
        this(status, null, data, message);
    }

    public Resource(Status status, String errCode, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errCode = errCode;
    }

    public static <T> Resource<T> cancel(String message, T data) {
        return new Resource<>(Status.CANCELED, data, message);
    }

    public static <T> Resource<T> error(String message, String code, T data) {
        return new Resource<>(Status.ERROR, code, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * Compares status, message and data but not errCode, so two error results that differ only in
     * code are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, combined with the usual multiply-by-31 scheme.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
