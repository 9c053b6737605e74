/*
 * Base for requests: subclasses supply a response Type and a numeric code, and collect parameters
 * into a map through putParam, usually from a builder. CommonBuilder.build checks mandatory fields
 * and creates the instance through the supplied Callable. Subclasses then add their parameters to
 * that instance.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

abstract class Request<R extends Response> {

    static final Type TYPE = new TypeToken<HashMap<String, Object>>() {
    }.getType();
    private static final int INIT_PARAM_SIZE = 10;
    private static final String KEY_LIB_REVISION = "libRevision";
    private final HashMap<String, Object> mParams = new HashMap<>(INIT_PARAM_SIZE);

    public Request() {
    }

    abstract public Type getResponseType();

    abstract public int what();

    public boolean isAsync() {
        return true;
    }

    public boolean isSyncTakenLong() {
        return false;
    }

    public final Map<String, Object> getParams() {
        // Returns a copy so callers cannot change the stored parameters; libRevision is put last,
        // so it replaces any parameter set under the same key.
        final HashMap<String, Object> params = new HashMap<>(mParams);
        params.put(KEY_LIB_REVISION, 13);
        return params;
    }

    public final void putParam(String key, Object value) {
        mParams.put(key, value);
    }

    public static class CommonBuilder<Q extends Request<?>> {

        private final Callable<Q> mCallable;

        public CommonBuilder(Callable<Q> callable) {
            mCallable = callable;
        }

        public static void putIfNonNull(Request<? extends Response> request, String key, Object value) {
            // Skipping null keeps absent optional fields out of the map entirely instead of
            // storing null values.
            if (value != null) {
                request.putParam(key, value);
            }
        }

        public static <T> void requireNonNull(T[] array, String name) {
            Objects.requireNonNull(array, name + " is null.");
            for (T o : array) {
                Objects.requireNonNull(o, name + " is null");
            }
        }

        public void checkMandatoryFields() {
        }

        public Q build() {
            checkMandatoryFields();
            try {
                return mCallable.call();
            } catch (Exception e) {
                // Wraps checked exceptions from Callable.call so build need not declare them.
                throw new RuntimeException(e);
            }
        }
    }
}
