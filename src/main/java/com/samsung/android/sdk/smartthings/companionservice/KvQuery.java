package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class KvQuery extends Query<KvQuery.Result> {

    public static final String KEY_GLOBAL_PREFIX = "global_";

    /**
     * Values that Result.resultCode can hold.
     */
    public static final int RESULT_OK   = 200;
    public static final int RESULT_INVALID_KEY = 400;

    private KvQuery() {
    }

    /**
     * Create an instance of the request object without using the builder.
     * This may be used for references if the original request object is not required.
     *
     * @return an instance of {@link KvQuery}
     */
    public static KvQuery create() {
        return new KvQuery();
    }

    /**
     * Create new instance for {@link Builder}.
     *
     * @return instance of {@link Builder}
     */
    public static Builder builder() {
        return new Builder(KvQuery::create);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        return 30009;
    }

    public static final class Builder extends Request.CommonBuilder<KvQuery> {

        private String mKey;

        private Builder(Callable<KvQuery> newRequest) {
            super(newRequest);
        }

        @Override
        public KvQuery build() {
            final KvQuery result = super.build();
            // A KvQuery always sends action "get". KvUpdate sends "add" or "delete" with the same
            // key parameter.
            result.putParam("action", "get");
            // setKey is the only writer of mKey and it rejects null. checkMandatoryFields also
            // requires it.
            result.putParam("key", mKey);
            return result;
        }

        /**
         * id of key to query
         *
         * @param key srcKey
         * @return builder instance
         */
        public Builder setKey(String key) {
            mKey = Objects.requireNonNull(key, "id is null.");
            return this;
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();
            // The key is mandatory: a query built without setKey would carry no key.
            Objects.requireNonNull(mKey, "id is null.");
        }
    }

    @Keep
    public static final class Result extends Response {
        /**
         * getResponseType returns this, so the response is parsed into Result.
         */
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        /** key's value */
        public String value;

        /**
         * Result values :
         *
         * RESULT_OK
         * RESULT_INVALID_KEY
         */
        public int resultCode;
    }
}
