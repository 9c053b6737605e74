package com.tellerix.protos.healthCheck;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read side shared by ConnectionTestRequest and its Builder. getServices maps unknown numbers to
 * UNRECOGNIZED, while the Value methods return the raw numbers. getParams never returns null, so
 * check hasParams to see whether params was set.
 */
public interface ConnectionTestRequestOrBuilder extends MessageLiteOrBuilder
{
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ServiceType services = 1;</code>
     */
    List<ServiceType> getServicesList();

    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ServiceType services = 1;</code>
     */
    int getServicesCount();

    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ServiceType services = 1;</code>
     */
    ServiceType getServices(int p0);

    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ServiceType services = 1;</code>
     */
    List<Integer> getServicesValueList();

    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ServiceType services = 1;</code>
     */
    int getServicesValue(int p0);

    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceParams params = 2;</code>
     */
    boolean hasParams();

    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceParams params = 2;</code>
     */
    ServiceParams getParams();

    @Override
    boolean isInitialized();
}
