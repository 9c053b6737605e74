/*
 * Ties an action id and service id to an optional callback that runs a client-side function.
 * Identity comes from the two ids alone.
 */
package com.samsung.android.bixby.agent.mainui.data;

import java.util.Objects;
import java.util.Optional;

public class ClientFunctionCallData {
    public final String mActionId;
    public final String mServiceId;
    public final Runnable mClientFunctionCall;

    public ClientFunctionCallData(String actionId, String serviceId, Runnable clientFunctionCall) {
        mActionId = actionId;
        mServiceId = serviceId;
        mClientFunctionCall = clientFunctionCall;
    }

    public String getActionId() {
        return mActionId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    /**
     * Wraps the nullable callback, so callers handle a missing one through Optional instead of a
     * null check.
     */
    public Optional<Runnable> getClientFunctionCall() {
        return Optional.ofNullable(mClientFunctionCall);
    }

    @Override
    public String toString() {
        // Only the ids are printed; the callback is left out.
        return "ClientFunctionCallData{" +
                "mActionId='" + mActionId + '\'' +
                ", mServiceId='" + mServiceId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || o.getClass() != ClientFunctionCallData.class)
            return false;
        ClientFunctionCallData that = (ClientFunctionCallData) o;
        // The callback is ignored, so two instances with the same ids but different callbacks are
        // equal and hash alike.
        return Objects.equals(mActionId, that.mActionId) &&
                Objects.equals(mServiceId, that.mServiceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mActionId, mServiceId);
    }
}
