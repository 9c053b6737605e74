/*
 * Queries the SmartThings app for the user's sign-in state and, optionally, a PpState in the same
 * Result. The builder's queryPp flag is sent as a parameter. The query reads that parameter back
 * to report whether the synchronous call is expected to take long.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.PpState;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * Request the communication between Application and the SmartThings Application.
 *
 * <p>
 * This requests the sign-in status of the user account and T&Cs in the SmartThings Application.
 */
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public final class SignInStateQuery extends Query<SignInStateQuery.Result> {

    private SignInStateQuery() {
    }

    public static SignInStateQuery create() {
        return new SignInStateQuery();
    }

    /**
     * Generate a new instance of {@code Builder}.
     *
     * @return {@code Builder}
     */
    public static Builder builder() {
        return new Builder(SignInStateQuery::new);
    }

    public static final class Builder extends CommonBuilder<SignInStateQuery> {

        /**
         * This is a boxed Boolean so it stays null until setQueryPp is called; while it is null,
         * putIfNonNull leaves the parameter out entirely.
         */
        private Boolean mQueryPp;

        private Builder(Callable<SignInStateQuery> constructor) {
            super(constructor);
        }

        public Builder setQueryPp(boolean queryPp) {
            mQueryPp = queryPp;
            return this;
        }

        @Override
        public SignInStateQuery build() {
            SignInStateQuery result = super.build();
            putIfNonNull(result, "queryPp", mQueryPp);
            return result;
        }
    }

    @Override
    public int what() {
        return 30011;
    }

    @Override
    public boolean isSyncTakenLong() {
        // A missing queryPp key defaults to false; after setQueryPp(true), the stored Boolean
        // unboxes to true.
        return (boolean) getParams().getOrDefault("queryPp", false);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Keep
    public static final class Result extends Response {

        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        /**
         * ppState stays null unless the response carries it, while the two flags default to false.
         */
        public boolean isSignedIn;

        public boolean requiresSignIn;

        public PpState ppState;
    }
}
