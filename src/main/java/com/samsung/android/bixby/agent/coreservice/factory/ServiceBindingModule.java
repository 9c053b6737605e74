/*
 * Builds the smart-assist delegator and the ContextualService. It also re-exposes the delegator as
 * a UriResolver. The ContextualService parameter of createServiceBinder has the same type that
 * createBindingPolicy returns.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.smartassist.api.ContextualService;
import com.samsung.android.bixby.agent.smartassist.api.ContextualServiceFactory;
import com.samsung.android.bixby.agent.coreservice.conversation.UriResolver;
import com.samsung.android.bixby.agent.coreservice.conversation.SmartAssistDelegatorImpl;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

public final class ServiceBindingModule {
  public final SmartAssistDelegatorImpl createServiceBinder(Context context,
                                              ContextualService client,
                                              OnDeviceCesConnection environment) {
    return new SmartAssistDelegatorImpl(context, client, environment);
  }

  public final ContextualService createBindingPolicy(Context context) {
    // The client comes from ContextualServiceFactory.create for the given Context.
    return ContextualServiceFactory.create(context);
  }

  public final UriResolver toBinder(SmartAssistDelegatorImpl binder) {
    // Returns its argument unchanged; only the static type differs.
    return binder;
  }
}
