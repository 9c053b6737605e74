/*
 * Declares the read accessors that PaymentGatewayInvocation and its Builder both implement, so a
 * caller can read fields from a built message or a builder alike.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PaymentGatewayInvocationOrBuilder extends MessageLiteOrBuilder {
    String getBody();

    ByteString getBodyBytes();

    String getCallbackUrl();

    ByteString getCallbackUrlBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getHeaderParamsJson();

    ByteString getHeaderParamsJsonBytes();

    PaymentGatewayInvocation.PaymentInvocationHttpMethods getMethod();

    /**
     * Returns the raw stored number; for anything but 0 or 1, getMethod reports UNRECOGNIZED
     * instead.
     */
    int getMethodValue();

    String getUrl();

    ByteString getUrlBytes();

    @Override
    boolean isInitialized();
}
