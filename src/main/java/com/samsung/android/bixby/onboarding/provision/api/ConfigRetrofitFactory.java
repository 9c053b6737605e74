package com.samsung.android.bixby.onboarding.provision.api;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionUrlFactory;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;

import j.b0;
import j.e0;

import m.n;
import m.q.a.h_2;
import m.r.a.a;

public class ConfigRetrofitFactory {
  /**
   * Looks up the base URL for the given name through ProvisionUrlFactory, then builds a service
   * for that URL.
   */
  public static n createConfigService(String name) {
    return createConfigServiceWithBaseUrl(new ProvisionUrlFactory().getBaseUrl(name));
  }

  /**
   * A new builder and client are made on every call, and synchronized makes these builds run one
   * at a time.
   */
  public static synchronized n createConfigServiceWithBaseUrl(String baseUrl) {
    b0.b_2 clientBuilder = new b0.b_2();
    // Logs each request with the signed-in user's id masked in the URL
    clientBuilder.a(chain -> {
      e0 request = chain.f();
      String url = request.h().toString();
      // Masking is skipped when there is no account info or the id is empty. replaceAll with an
      // empty pattern would insert "{userId}" between every character of the URL.
      if (!(SaHelper.getSaInfo() == null || TextUtils.isEmpty(SaHelper.getSaInfo().getUserId()))) {
        try {
          // The id is used as a regular expression. Any exception is dropped so that logging
          // cannot stop the request, and url then keeps the value already read.
          url = url.replaceAll(SaHelper.getSaInfo().getUserId(), "{userId}");
        } catch (Exception ignored) {
        }
      }
      LogModule.OnBoarding.info("ConfigServiceFactory", request.f() + " " + url);
      return chain.d(request);
    });
    n.b_2 retrofitBuilder = new n.b_2();
    retrofitBuilder.c(baseUrl);
    retrofitBuilder.g(clientBuilder.b());
    retrofitBuilder.b(a.d());
    retrofitBuilder.a(h_2.d());
    return retrofitBuilder.e();
  }
}
