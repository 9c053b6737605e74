/*
 * Builds a parameterless query for the privacy policy state and decodes the reply into a Result
 * holding a PrivacyPolicy. The builder adds nothing beyond CommonBuilder's default build, so the
 * request carries only the library revision that getParams adds.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.PrivacyPolicy;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class PpStateQuery extends Query<PpStateQuery.Result> {

    private PpStateQuery() {
    }

    public static PpStateQuery create() {
        return new PpStateQuery();
    }

    public static Builder builder() {
        return new Builder(PpStateQuery::create);
    }

    @Override
    public int what() {
        return 30033;
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    public static final class Builder extends CommonBuilder<PpStateQuery> {

        private Builder(Callable<PpStateQuery> callable) {
            super(callable);
        }

        @Override
        public PpStateQuery build() {
            return super.build();
        }
    }

    @Keep
    public static final class Result extends Response {

        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();
        /**
         * Each Result starts with a fresh PrivacyPolicy, so privacyPolicy is non-null when the
         * decoded reply does not assign it.
         */
        public PrivacyPolicy privacyPolicy = new PrivacyPolicy();
    }
}
