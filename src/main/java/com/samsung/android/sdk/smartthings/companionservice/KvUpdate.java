package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class KvUpdate extends Update<KvUpdate.Result> {

    public static final String KEY_GLOBAL_PREFIX = "global_";

    public static final int RESULT_OK = 200;
    public static final int RESULT_INVALID_KEY = 400;

    private KvUpdate() {
    }

    /**
     * Create an instance of the request object without using the builder.
     * This may be used for references if the original request object is not required.
     *
     * @return an instance of {@link KvUpdate}
     */
    public static KvUpdate create() {
        return new KvUpdate();
    }

    /**
     * Create new instance of {@link Builder}
     * @return a new {@link Builder}
     */
    public static Builder builder() {
        return new Builder(KvUpdate::create);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        return 30010;
    }

    public static final class Builder extends Request.CommonBuilder<KvUpdate> {

        private String mAction;
        private String mKey;
        private String mValue;

        private Builder(Callable<KvUpdate> newRequest) {
            super(newRequest);
        }

        @Override
        public KvUpdate build() {
            final KvUpdate result = super.build();
            // action and key are always put. value is added only when non-null, so a delete
            // carries no value.
            result.putParam("action", mAction);
            result.putParam("key", mKey);
            putIfNonNull(result, "value", mValue);
            return result;
        }

        /**
         * Set key-value.
         *
         * @param key srcKey part
         * @param value srcValue part
         * @return builder instance
         */
        public Builder setKeyValue(String key, String value) {
            mKey = Objects.requireNonNull(key, "id is null.");
            // A null value turns the request into a delete. Any other value, including an empty
            // string, is sent with action "add".
            if (value == null) {
                mAction = "delete";
            } else {
                mAction = "add";
            }
            // Stored even when null, so a delete after an earlier add on the same builder does not
            // resend the old value.
            mValue = value;
            return this;
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();
            // setKeyValue sets action and key together, so either check failing means it was never
            // called.
            Objects.requireNonNull(mAction, "id is null.");
            Objects.requireNonNull(mKey, "id is null.");
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        /**
         * resultCode :
         *
         * RESULT_OK
         * RESULT_INVALID_KEY
         */
        public int resultCode;
    }
}
