package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * Request the communication between Application and the SmartThings Application.
 *
 * <p>
 * This requests if the installed SmartThings Application supports the companion service or not.
 */
public final class ServiceCheckQuery extends Query<ServiceCheckQuery.Response> {

    private ServiceCheckQuery() {
    }

    public static ServiceCheckQuery create() {
        return new ServiceCheckQuery();
    }

    /**
     * Generate a new instance of {@code Builder}.
     *
     * @return {@code Builder}
     */
    public static Builder builder() {
        return new Builder(ServiceCheckQuery::new);
    }

    public static final class Builder extends Request.CommonBuilder<ServiceCheckQuery> {

        private Builder(Callable<ServiceCheckQuery> constructor) {
            super(constructor);
        }
    }

    @Override
    public int what() {
        return 30001;
    }

    @Override
    public Type getResponseType() {
        // Resolves to the nested Response, not the package-level one.
        return Response.TYPE;
    }

    /**
     * Container class to hold the result.
     */
    @Keep
    public static final class Response extends com.samsung.android.sdk.smartthings.companionservice.Response {

        /**
         * Keeps the nested type for Gson; the plain Response type would lose its subclass.
         */
        public static final Type TYPE = new TypeToken<Response>() {}.getType();
    }

    @Override
    public boolean isAsync() {
        return false;
    }
}
