/*
 * Builds an update that reports which privacy policy version the user agreed to. The builder keeps
 * the version from setAgreedVersion and requires it to be non-null before the request is created.
 * It then stores the version as the agreed_version parameter.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class PPAgreementRequest extends Update<PPAgreementRequest.Result> {

    private PPAgreementRequest() {
    }

    public static PPAgreementRequest create() {
        return new PPAgreementRequest();
    }

    public static Builder builder() {
        return new Builder(PPAgreementRequest::create);
    }

    @Override
    public int what() {
        return 30034;
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    public static final class Builder extends CommonBuilder<PPAgreementRequest> {

        private String mAgreedVersion;

        private Builder(Callable<PPAgreementRequest> callable) {
            super(callable);
        }

        /**
         * Sets the privacy policy version agreed by the user.
         *
         * @param agreedVersion Privacy policy version
         */
        public Builder setAgreedVersion(String agreedVersion) {
            // Null is accepted here and only rejected later by checkMandatoryFields when build
            // runs; an empty string passes both checks.
            mAgreedVersion = agreedVersion;
            return this;
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();
            Objects.requireNonNull(mAgreedVersion, "mAgreedVersion is null.");
        }

        @Override
        public PPAgreementRequest build() {
            final PPAgreementRequest ppAgreementRequest = super.build();
            // By this point checkMandatoryFields has confirmed the version is non-null, so the
            // parameter is always added.
            putIfNonNull(ppAgreementRequest, "agreed_version", mAgreedVersion);
            return ppAgreementRequest;
        }
    }

    @Keep
    public static final class Result extends Response {

        /**
         * Result adds no fields; only the shared Response data is decoded.
         */
        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();
    }
}
