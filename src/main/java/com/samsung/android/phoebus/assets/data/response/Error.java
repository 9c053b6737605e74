/*
 * Holds an error response's code, name, message and Detail with getters only; toString quotes name
 * and message and appends detail as its own text, or "null".
 */
package com.samsung.android.phoebus.assets.data.response;

public class Error {
    int code;
    Detail detail;
    String message;
    String name;

    public int getCode() {
        return this.code;
    }

    public Detail getDetail() {
        return this.detail;
    }

    public String getMessage() {
        return this.message;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "Error{code=" + this.code + ", name='" + this.name + "', message='" + this.message + "', detail=" + this.detail + '}';
    }
}
